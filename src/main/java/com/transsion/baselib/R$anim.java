/*
 * Holds animation resource IDs as int constants, for calls such as AnimationUtils.loadAnimation,
 * in a final class whose private constructor blocks instances.
 */
package com.transsion.baselib;

public final class R$anim {

  public static final int fade_out = 2130772006;

  public static final int rotate_refresh = 2130772090;

  public static final int slide_in_left = 2130772091;

  public static final int slide_in_right = 2130772092;

  public static final int slide_out_left = 2130772093;

  public static final int slide_out_right = 2130772094;

  private R$anim() {
  }
}
