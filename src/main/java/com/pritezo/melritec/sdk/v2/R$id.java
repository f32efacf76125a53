/*
 * Holds integer identifiers for names such as top, center and circle as constants; the private
 * constructor means the class is never instantiated.
 */
package com.pritezo.melritec.sdk.v2;

public final class R$id {
	public static final int auto_crop = 0x7f0a008d;
	public static final int bottom = 0x7f0a00aa;
	public static final int center = 0x7f0a00f8;
	public static final int center_crop = 0x7f0a00fb;
	public static final int circle = 0x7f0a0106;
	public static final int left = 0x7f0a0309;
	public static final int rectangle = 0x7f0a0496;
	public static final int right = 0x7f0a04a9;
	public static final int top = 0x7f0a05a2;

	private R$id() {
	}
}
