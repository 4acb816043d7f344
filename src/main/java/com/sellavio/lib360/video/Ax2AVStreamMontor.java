package com.sellavio.lib360.video;

/**
 * Link state of the AX2 (first generation) stream: set to -1 when the video stops and to -20
 * when a new connection starts; the receive thread adds 1 when it ends.
 */
public class Ax2AVStreamMontor {
	public static int AX2StreamLinkState = -1;
}
