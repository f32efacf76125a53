/*
 * Holds font resource IDs as int constants for typeface lookup.
 */
package com.transsion.baselib;

public final class R$font {

  public static final int roboto_medium = 2131296264;

  public static final int roboto_regular = 2131296266;

  private R$font() {
  }
}
