/*
 * Holds drawable resource IDs as int constants, which Resources resolves into Drawable objects.
 */
package com.transsion.baselib;

public final class R$drawable {

  public static final int ic_add = 2131231433;

  public static final int ic_back = 2131231436;

  public static final int icon_more = 2131231493;

  public static final int selector_dialog_bg = 2131232066;

  private R$drawable() {
  }
}
