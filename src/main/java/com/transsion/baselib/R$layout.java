/*
 * Holds layout resource IDs as int constants for inflation through LayoutInflater or
 * setContentView.
 */
package com.transsion.baselib;

public final class R$layout {

  public static final int dialog_loading = 2131558512;

  public static final int dialog_update_layout = 2131558513;

  public static final int fragment_blank = 2131558516;

  private R$layout() {
  }
}
