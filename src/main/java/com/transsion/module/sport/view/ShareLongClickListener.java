/*
 * Returns true for every long click, marking the event handled so nothing further reacts to it.
 */
package com.transsion.module.sport.view;

import android.view.View;

public final class ShareLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        // Consume the long click
        return true;
    }
}
