package com.transsion.healthlife.appwidget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.appwidget.R;

/**
 * View-binding holder of the login reminder's custom view (app_login_remind): the reminder text and
 * the login link.
 */
public final class AppLoginRemindBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginRemind;

    private AppLoginRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin, @NonNull TextView tvLoginRemind) {
        this.rootView = rootView;
        this.tvLogin = tvLogin;
        this.tvLoginRemind = tvLoginRemind;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppLoginRemindBinding bind(@NonNull View rootView) {
        return new AppLoginRemindBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_login),
                rootView.findViewById(R.id.tv_login_remind));
    }
}
