// Stand-in for the multi-device SDK: only its initialisation is used by the app.
package com.libmul;

public class LibMulDev {
	private static final LibMulDev instance = new LibMulDev();
	private boolean inited;

	public static LibMulDev getInstance() {
		return instance;
	}

	/** Returns 0 on the first call, 1 when the library was already initialised. */
	public synchronized int libmulInit() {
		if (inited) {
			return 1;
		}
		inited = true;
		return 0;
	}
}
