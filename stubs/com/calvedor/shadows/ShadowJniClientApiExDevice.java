// Stand-in for the native library commonnet behind JniClientApiExDevice: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ClientApiEX.JniClientApiExDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniClientApiExDevice.class)
public class ShadowJniClientApiExDevice {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}
}
