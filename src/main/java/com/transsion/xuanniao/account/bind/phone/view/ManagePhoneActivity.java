package com.transsion.xuanniao.account.bind.phone.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;

import base.BaseActivity;
import widget.OnSingleClickListener;

/**
 * Shows the account's bound phone, or an empty state, and opens BindingPhoneActivity to bind or
 * change it (written: the safe centre and the third-party list open it; the first commit lacks
 * it). It is ManageEmailActivity's counterpart: once a bind succeeds here the new phone goes back
 * to the caller under "phone".
 */
public class ManagePhoneActivity extends BaseActivity {
    public final int requestCode = 1001;
    public String accountId;
    public String phone;
    public boolean phoneChanged = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_manage_phone);
        accountId = getIntent().getStringExtra("accountId");
        getActionBar().setTitle(getString(R.string.xn_phone_num));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        phone = savedInstanceState != null ? savedInstanceState.getString("phone") : null;
        phoneChanged = savedInstanceState != null && savedInstanceState.getBoolean("phoneChanged");
        if (TextUtils.isEmpty(phone)) {
            phone = getIntent().getStringExtra("phone");
        }
        findViewById(R.id.bindBtn).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ManagePhoneActivity.this, BindingPhoneActivity.class);
                intent.putExtra("accountId", accountId);
                startActivityForResult(intent, requestCode);
            }
        });
        showPhone(phone);
    }

    public final void showPhone(String phone) {
        boolean isEmpty = TextUtils.isEmpty(phone);
        findViewById(R.id.emptyL).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((Button) findViewById(R.id.bindBtn)).setText(isEmpty ? R.string.xn_bind_phone : R.string.xn_change);
        TextView title = findViewById(R.id.title);
        title.setText(formatString(R.string.xn_bound, phone));
        title.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        TextView tips = findViewById(R.id.tips);
        tips.setText(formatString(R.string.xn_bind_tips, getString(R.string.xn_phone_num)));
        tips.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.unboundTips)).setText(formatString(R.string.xn_unbind_tips, getString(R.string.xn_phone_num)));
    }

    /** Hands the new phone back to the caller when a bind succeeded here. */
    public final void returnResult() {
        if (phoneChanged) {
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnResult();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putBoolean("phoneChanged", phoneChanged);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            phoneChanged = true;
            phone = data.getStringExtra("phone");
            showPhone(phone);
        }
    }
}
