/*
 * Receives the finished avatar file, shows it at once in the portrait view with Glide, then asks
 * AccountApi to generate an upload URL for a "jpg" of the file's byte length, passing the
 * user-center presenter, its activity and the same values to UserCenterAvatarCallback for the next
 * step.
 */
package com.transsion.xuanniao.account.center.view;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.transsion.xuanniao.account.R;

import java.io.File;

import account.api.AccountApi;
import app.account.presenter.UserCenterAvatarCallback;
import app.account.presenter.UserCenterPresenter;

public final class AvatarUploadCallback implements AvatarPickerHelper.AvatarCallback {
    public final UserCenterActivity activity;

    public AvatarUploadCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvatarReady(File file) {
        ImageView view = (ImageView) activity.findViewById(R.id.portrait);
        Glide.with(activity.getApplicationContext()).load(Uri.fromFile(file)).into(view);
        UserCenterPresenter presenter = activity.optionProvider;
        Long valueOf = Long.valueOf(file.length());
        AccountApi.generateAvatarUrl(presenter.getActivity(), "jpg", valueOf, new UserCenterAvatarCallback(presenter, presenter.getActivity(), "jpg", valueOf));
    }
}
