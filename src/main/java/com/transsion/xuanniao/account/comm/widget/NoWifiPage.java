/*
 * Provides a full-page view with a reload control. It records whether it is currently attached so
 * that removal from an activity's content root happens at most once. The reload click is handed to
 * ReloadClickListener along with this page, and the caller's ReloadListener is stored through
 * setReload for that click path.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;

import androidx.annotation.NonNull;

public class NoWifiPage extends FrameLayout {

    /**
     * Only removeFromActivity touches this flag, and it only clears it. Whatever adds the page
     * must set it to true, or removal does nothing.
     */
    public boolean attached;

    public interface ReloadListener {
        void onReload();
    }

    public ReloadListener reloadListener;

    public NoWifiPage(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_no_wifi_page, this, true);
        findViewById(R.id.reLoading).setOnClickListener(new ReloadClickListener(this));

        OverBoundNestedScrollView nestedScrollView = findViewById(R.id.scrollView);
        nestedScrollView.t();
    }

    /**
     * The page is detached from the android.R.id.content container and the flag is reset, so a
     * second call is a no-op.
     */
    public final void removeFromActivity(Activity act) {
        if (attached) {
            ((ViewGroup) act.findViewById(android.R.id.content)).removeView(this);
            attached = false;
        }
    }

    public void setReload(ReloadListener reload) {
        this.reloadListener = reload;
    }
}
