// Stand-in for the native library commonnet behind DalneTia: answers from the model in Cloud.
package com.calvedor.shadows;

import com.dalneTia.DalneTia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DalneTia.class)
public class ShadowDalneTia {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}
}
