/*
 * Holds integer identifiers for the dv_ attributes, one public constant each. The values run
 * consecutively in declaration order, and the DialView array in R$styleable lists the same values
 * in the same order.
 */
package com.pritezo.melritec.sdk.v2;

public final class R$attr {
	public static final int dv_background_none_color = 0x7f040203;
	public static final int dv_background_scale_type = 0x7f040204;
	public static final int dv_background_src = 0x7f040205;
	public static final int dv_check_enabled = 0x7f040206;
	public static final int dv_check_line_color = 0x7f040207;
	public static final int dv_check_line_padding = 0x7f040208;
	public static final int dv_check_line_width = 0x7f040209;
	public static final int dv_checked = 0x7f04020a;
	public static final int dv_shape = 0x7f04020b;
	public static final int dv_shape_corners = 0x7f04020c;
	public static final int dv_shape_height = 0x7f04020d;
	public static final int dv_shape_width = 0x7f04020e;
	public static final int dv_style_base_on_width = 0x7f04020f;
	public static final int dv_style_position = 0x7f040210;
	public static final int dv_style_src = 0x7f040211;

	/**
	 * Private, so the class only holds constants and is never instantiated.
	 */
	private R$attr() {
	}
}
