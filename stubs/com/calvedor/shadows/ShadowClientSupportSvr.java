// Stand-in for the native library commonnet behind ClientSupportSvr: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ClientApiEX.ClientSupportSvr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ClientSupportSvr.class)
public class ShadowClientSupportSvr {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}
}
