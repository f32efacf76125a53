package com.transsion.xuanniao.account.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import app.account.presenter.UserCenterPresenter;
import app.account.presenter.UserCenterView;
import base.BaseActivity;

/**
 * The account's user centre, opened after sign-in: it shows the signed-in account (the saved copy
 * at once, then the server's) through UserCenterPresenter, which also keeps its option menu; its
 * safe-centre row opens SafeCenterActivity.
 */
public class UserCenterActivity extends BaseActivity implements UserCenterView {
    /** The request code the account screens open it with. */
    public static final int requestCode = 1001;
    public UserCenterPresenter optionProvider;
    public PopupWindow optionPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_user_center);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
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
    public void clearTempFile() {
        // The avatar upload that makes the temporary file (UserCenterAvatarCallback) is not joined yet.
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
