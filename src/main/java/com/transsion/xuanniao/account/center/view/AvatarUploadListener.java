/*
 * Receives the picked avatar file and passes its size in bytes, with the fixed type "jpg", to the
 * presenter's bindAccount.
 */
package com.transsion.xuanniao.account.center.view;

import java.io.File;

public final class AvatarUploadListener implements AvatarPickerHelper.AvatarCallback {
    public final PersonInfoActivity activity;

    public AvatarUploadListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    public final void onAvatarReady(File file) {
        this.activity.presenter.bindAccount(file.length(), "jpg");
    }
}
