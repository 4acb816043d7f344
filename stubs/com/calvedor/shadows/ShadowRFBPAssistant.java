// Stand-in for the native library commonnet behind RFBPAssistant: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RFBPAssistant.class)
public class ShadowRFBPAssistant {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}
}
