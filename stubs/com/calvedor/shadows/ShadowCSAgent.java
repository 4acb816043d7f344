// Stand-in for the native library commonnet behind CSAgent: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ClientApiEX.CSAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CSAgent.class)
public class ShadowCSAgent {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}
}
