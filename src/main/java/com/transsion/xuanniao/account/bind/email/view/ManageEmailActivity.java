/*
 * Shows the email bound to an account, or an empty state, and opens BindingEmailActivity to bind a
 * new address or change the current one. A successful result updates the stored account and
 * redraws the screen through showEmail. It also marks the email as changed, so that leaving by
 * back or home returns the new address to the caller. Both the email and that flag are saved
 * across recreation.
 */
package com.transsion.xuanniao.account.bind.email.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;

import base.BaseActivity;

import app.analytics.PalmIdTracker;

import account.AccountManager;

import widget.OnSingleClickListener;

import annotation.Keep;

public class ManageEmailActivity extends BaseActivity {

    public String accountId;
    public String email;
    /**
     * Used as the request code when starting BindingEmailActivity, and checked again in
     * onActivityResult.
     */
    public final int requestCode = 1001;
    /**
     * Set once a bind succeeds, and decides whether leaving returns a result.
     */
    public boolean emailChanged = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_manage_email);

        accountId = getIntent().getStringExtra("accountId");

        getActionBar().setTitle(getString(R.string.xn_email));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // A saved email is preferred, and the intent's "email" extra is used only when none was
        // saved or it is empty.
        if (savedInstanceState != null && savedInstanceState.containsKey("email")) {
            email = savedInstanceState.getString("email");
        }
        // Restored from saved state; a fresh start leaves it false.
        emailChanged = savedInstanceState != null && savedInstanceState.getBoolean("emailChanged");
        if (TextUtils.isEmpty(email)) {
            email = getIntent().getStringExtra("email");
        }

        showEmail(email);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final View placeholder = findViewById(R.id.placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = getPlaceholderHeight();
        placeholder.setLayoutParams(params);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The result is set before finish so the caller receives it; unchanged emails leave
            // the default result.
            if (emailChanged) {
                Intent intent = new Intent();
                intent.putExtra("email", email);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (emailChanged) {
            Intent intent = new Intent();
            intent.putExtra("email", email);
            // setResult must come before super.onBackPressed, which finishes the activity.
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    public final class BindButtonClickListener extends OnSingleClickListener {

        @Override
        public final void onSingleClick(View v) {
            if (v.getId() == R.id.bindBtn) {
                PalmIdTracker tracker = PalmIdTracker.getInstance(ManageEmailActivity.this);
                // The event reports 1 when an email is already bound (a change) and 0 for a first
                // bind.
                int bindStatus = TextUtils.isEmpty(email) ? 0 : 1;
                Bundle bundle = new Bundle();
                bundle.putString("ti_s_type", "email");
                bundle.putInt("bind_status", bindStatus);
                tracker.sendEvent("bind_start", bundle);
                Intent intent = new Intent(ManageEmailActivity.this, BindingEmailActivity.class);
                intent.putExtra("accountId", accountId);
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Keep
    public final void showEmail(String email) {
        boolean isEmpty = TextUtils.isEmpty(email);
        findViewById(R.id.emptyL).setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        final Button bindBtn = findViewById(R.id.bindBtn);
        // A new listener is attached on each call, and showEmail runs again after every successful
        // bind.
        bindBtn.setOnClickListener(new BindButtonClickListener());
        // With no email, the button reads as a primary bind action; otherwise it becomes a gray
        // change button.
        if (TextUtils.isEmpty(email)) {
            bindBtn.setText(R.string.xn_bind_email);
            bindBtn.setTextColor(getColorStateList(R.color.os_button_on_color_selector));
            bindBtn.setBackgroundResource(R.drawable.os_btn_big);
        } else {
            bindBtn.setText(R.string.xn_change);
            bindBtn.setTextColor(getColorStateList(R.color.os_platform_basic_color_selector));
            bindBtn.setBackgroundResource(R.drawable.os_btn_big_gray);
        }

        TextView title = findViewById(R.id.title);
        // The title and tips are hidden when no email is bound.
        title.setText(formatString(R.string.xn_bound, email));
        title.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        findViewById(R.id.tips).setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        TextView unboundTips = findViewById(R.id.unboundTips);
        unboundTips.setText(formatString(R.string.xn_unbind_tips, getString(R.string.xn_email_middle)));
        TextView bindTips = findViewById(R.id.tips);
        bindTips.setText(formatString(R.string.xn_bind_tips, getString(R.string.xn_email_middle)));

        final OverBoundNestedScrollView overBoundNestedScrollView = findViewById(R.id.scrollView);
        overBoundNestedScrollView.t();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty email is not saved, so onCreate then falls back to the intent extra.
        if (!TextUtils.isEmpty(email)) {
            outState.putString("email", email);
        }
        outState.putBoolean("emailChanged", emailChanged);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from this screen's own request that carries data is handled; a
        // cancelled bind changes nothing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            emailChanged = true;
            // Updates the stored account here as well, then redraws the screen with the new
            // address.
            email = data.getStringExtra("email");
            AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(this);
            if (accountRes != null) {
                accountRes.email = email;
                AccountManager.Holder.INSTANCE.saveAccount(this, accountRes);
            }
            showEmail(email);
        }
    }
}
