/*
 * Holds view ID constants. findViewById with one of them returns null when no view in that
 * hierarchy carries it.
 */
package com.transsion.baselib;

public final class R$id {

  public static final int iv_pb = 2131362515;

  public static final int tv_update_content = 2131363410;

  public static final int tv_update_size = 2131363411;

  public static final int tv_update_version = 2131363412;

  private R$id() {
  }
}
