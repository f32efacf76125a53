/*
 * Holds the generated resource id for the auto-dismiss attribute of the anim view.
 */
package com.tencent.qgame.animplayer;

public final class R$attr {
    public static final int anim_view_auto_dismiss = 2130968658;

    private R$attr() {
    }
}
