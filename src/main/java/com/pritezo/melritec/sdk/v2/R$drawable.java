/*
 * Holds integer identifiers for the fc_dial_custom drawables as constants, consecutive in
 * declaration order; the private constructor prevents instances.
 */
package com.pritezo.melritec.sdk.v2;

public final class R$drawable {
	public static final int fc_dial_custom_default_bg = 0x7f080279;
	public static final int fc_dial_custom_style_black = 0x7f08027a;
	public static final int fc_dial_custom_style_gray = 0x7f08027b;
	public static final int fc_dial_custom_style_green = 0x7f08027c;
	public static final int fc_dial_custom_style_white = 0x7f08027d;
	public static final int fc_dial_custom_style_yellow = 0x7f08027e;

	private R$drawable() {
	}
}
