/*
 * Groups the DialView attribute identifiers into one array, plus index constants giving each
 * attribute's position in it.
 */
package com.pritezo.melritec.sdk.v2;

public final class R$styleable {
	/**
	 * Same values in the same order as the dv_ constants in R$attr; reordering either side makes
	 * the index constants point at the wrong attribute.
	 */
	public static final int[] DialView = new int[]{
			0x7f040203,
			0x7f040204,
			0x7f040205,
			0x7f040206,
			0x7f040207,
			0x7f040208,
			0x7f040209,
			0x7f04020a,
			0x7f04020b,
			0x7f04020c,
			0x7f04020d,
			0x7f04020e,
			0x7f04020f,
			0x7f040210,
			0x7f040211
	};
	/**
	 * Indexes run 0 to 14, one per element; for example DialView_dv_checked is 7, the slot holding
	 * 0x7f04020a.
	 */
	public static final int DialView_dv_background_none_color = 0;
	public static final int DialView_dv_background_scale_type = 1;
	public static final int DialView_dv_background_src = 2;
	public static final int DialView_dv_check_enabled = 3;
	public static final int DialView_dv_check_line_color = 4;
	public static final int DialView_dv_check_line_padding = 5;
	public static final int DialView_dv_check_line_width = 6;
	public static final int DialView_dv_checked = 7;
	public static final int DialView_dv_shape = 8;
	public static final int DialView_dv_shape_corners = 9;
	public static final int DialView_dv_shape_height = 10;
	public static final int DialView_dv_shape_width = 11;
	public static final int DialView_dv_style_base_on_width = 12;
	public static final int DialView_dv_style_position = 13;
	public static final int DialView_dv_style_src = 14;

	private R$styleable() {
	}
}
