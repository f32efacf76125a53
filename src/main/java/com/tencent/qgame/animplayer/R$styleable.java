/*
 * Attribute array for AnimView whose index 0 holds the same id as R$attr.anim_view_auto_dismiss.
 */
package com.tencent.qgame.animplayer;

public final class R$styleable {
    public static final int AnimView_anim_view_auto_dismiss = 0;
    public static final int[] AnimView = {2130968658};

    private R$styleable() {
    }
}
