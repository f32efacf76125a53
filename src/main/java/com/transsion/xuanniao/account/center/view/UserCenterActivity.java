package com.transsion.xuanniao.account.center.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import app.account.presenter.UserCenterPresenter;
import app.account.presenter.UserCenterView;
import app.clear.listener.UserCenterMenuClickListener;
import base.BaseActivity;

import java.io.File;

/**
 * The account's user centre, opened after sign-in: it shows the signed-in account (the saved copy
 * at once, then the server's) through UserCenterPresenter, which also keeps its option menu; its
 * safe-centre row opens SafeCenterActivity. A tap on the avatar picks a photo (AvatarPickerHelper),
 * which AvatarUploadCallback uploads. Its action bar's button opens the option menu (logout).
 */
public class UserCenterActivity extends BaseActivity implements UserCenterView {
    /** The request code the account screens open it with. */
    public static final int requestCode = 1001;
    public UserCenterPresenter optionProvider;
    public PopupWindow optionPopup;
    public AvatarPickerHelper photoHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_user_center);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            // The option menu (logout) opens from a button in the action bar's custom view, under which it pops up.
            TextView menuButton = new TextView(this);
            menuButton.setText(R.string.xn_see_more);
            menuButton.setOnClickListener(new UserCenterMenuClickListener(this));
            getActionBar().setCustomView(menuButton, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            getActionBar().setDisplayShowCustomEnabled(true);
        }
        optionProvider = new UserCenterPresenter();
        optionProvider.view = this;
        AccountRes saved = AccountManager.Holder.INSTANCE.getAccount(this);
        if (saved != null) {
            optionProvider.account = saved;
            showAccount(saved, null);
        }
        optionProvider.loadAccount(null);
        findViewById(R.id.safeCenterL).setOnClickListener(v -> startActivity(new Intent(this, SafeCenterActivity.class)));
        photoHelper = new AvatarPickerHelper(this, new AvatarUploadCallback(this));
        findViewById(R.id.portrait).setOnClickListener(v -> {
            if (photoHelper.checkCameraPermission()) {
                photoHelper.showSourceDialog();
            }
        });
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showAccount(AccountRes account, String requestTag) {
        if (account == null) {
            return;
        }
        ((TextView) findViewById(R.id.nickName)).setText(TextUtils.isEmpty(account.nickname) ? account.username : account.nickname);
        ((TextView) findViewById(R.id.username)).setText(account.username);
    }

    @Override
    public void onLogoutSuccess() {
        finish();
    }

    @Override
    public File getOutFile() {
        return photoHelper.photoFile;
    }

    @Override
    public void clearTempFile() {
        if (photoHelper.photoFile != null && photoHelper.photoFile.isFile()) {
            photoHelper.photoFile.delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        photoHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        optionProvider.view = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
