package com.sellavio.bean;

/**
 * Device type codes the screens branch on.
 */
public class AllDevType {

	/** True for a multi-channel recorder type (4161 to 4166, the types with channel routes). */
	public static boolean DEV_IS_MULTI_CHN(int devType) {
		return devType >= 4161 && devType <= 4166;
	}
}
