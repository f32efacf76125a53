package com.transsion.xuanniao.account.comm.widget;

import android.view.View;

/**
 * The no-network page's reload button: hands the click to the page's reload listener, if one is set.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final NoWifiPage page;

    public ReloadClickListener(NoWifiPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        NoWifiPage.ReloadListener listener = page.reloadListener;
        if (listener != null) {
            listener.onReload();
        }
    }
}
