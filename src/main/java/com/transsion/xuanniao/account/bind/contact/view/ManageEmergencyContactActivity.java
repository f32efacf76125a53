package com.transsion.xuanniao.account.bind.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;

import base.BaseActivity;
import widget.OnSingleClickListener;

/**
 * Shows the account's emergency contact, or an empty state, and opens
 * BindingEmergencyContactActivity to add or change it (written: the safe centre opens it with the
 * contact under "emergency"; the first commit lacks it). A saved contact goes back to the caller
 * under "emergency".
 */
public class ManageEmergencyContactActivity extends BaseActivity {
    public final int requestCode = 1001;
    public EmergencyListRes.Emergency emergency;
    public boolean changed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_manage_phone);
        getActionBar().setTitle(getString(R.string.xn_add_to_account));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        emergency = (EmergencyListRes.Emergency) getIntent().getSerializableExtra("emergency");
        findViewById(R.id.bindBtn).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ManageEmergencyContactActivity.this, BindingEmergencyContactActivity.class);
                intent.putExtra("emergency", emergency);
                startActivityForResult(intent, requestCode);
            }
        });
        showContact();
    }

    public final void showContact() {
        boolean isEmpty = emergency == null;
        findViewById(R.id.emptyL).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((Button) findViewById(R.id.bindBtn)).setText(isEmpty ? R.string.xn_add_to_account : R.string.xn_change);
        TextView title = findViewById(R.id.title);
        title.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            title.setText(formatString(R.string.xn_bound, emergency.userName));
            ((TextView) findViewById(R.id.tips)).setText(TextUtils.isEmpty(emergency.phone) ? emergency.email : emergency.phone);
        }
    }

    public final void returnResult() {
        if (changed) {
            Intent intent = new Intent();
            intent.putExtra("emergency", emergency);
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
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            changed = true;
            emergency = (EmergencyListRes.Emergency) data.getSerializableExtra("emergency");
            showContact();
        }
    }
}
