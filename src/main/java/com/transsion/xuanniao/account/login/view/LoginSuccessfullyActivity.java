/*
 * Shown after an existing account logs in. It reads a LoginRes from the "loginRes" extra and lists
 * the display names of its third-party entries, one per line with the midpoint string in front. It
 * also shows a three-line merge notice and sends an "old_user_login_success_show" event on
 * creation. Both the OK button and the up arrow just finish the activity.
 */
package com.transsion.xuanniao.account.login.view;

import storage.StorageUtils;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.LoginRes;

import app.analytics.PalmIdTracker;
import base.BaseActivity;
import widget.OnSingleClickListener;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginSuccessfullyActivity extends BaseActivity {

    public LoginRes loginRes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_login_successfully);
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(StorageUtils.normalize(getString(R.string.xn_login_app)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        Serializable serializable = getIntent().getSerializableExtra("loginRes");
        // A missing extra, or one of another type, leaves loginRes null, and the account list is
        // then skipped.
        if (serializable instanceof LoginRes) {
            loginRes = (LoginRes) serializable;
        }
        PalmIdTracker.getInstance(this).sendEvent("old_user_login_success_show", null);
        View btnOkNext = findViewById(R.id.okButton);
        btnOkNext.setOnClickListener(new OkButtonListener());

        if (loginRes != null && loginRes.getLoginedThird() != null) {
            TextView textView = findViewById(R.id.oldAccounts);
            // Lets a long account list scroll inside the TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            ArrayList<LoginRes.AuthorizeThird> authorizeThirds = loginRes.getLoginedThird();
            String midpoint = getString(R.string.xn_midpoint);
            // With entries A and B, the text becomes midpoint+"A\n"+midpoint+"B\n", ending in a
            // newline.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < authorizeThirds.size(); i++) {
                buffer.append(midpoint);
                buffer.append(authorizeThirds.get(i).displayName);
                buffer.append("\n");
            }
            textView.setText(buffer.toString());
        }
        TextView mergeTextView = findViewById(R.id.mergeTitle);
        // Only the first of the three strings goes through StorageUtils.normalize.
        String stringBuffer = StorageUtils.normalize(getString(R.string.xn_merge_title)) + "\n" + getString(R.string.xn_merge_title_1)
                + "\n" + getString(R.string.xn_merge_title_2);
        mergeTextView.setText(stringBuffer);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes only when the clicked view is the OK button.
     */
    public final class OkButtonListener extends OnSingleClickListener {
        @Override
        public final void onOkClicked(View view) {
            if (view.getId() == R.id.okButton) {
                finish();
            }
        }
    }
}
