/*
 * Introduction screen that fills three text areas: a login button, an update description built
 * from three string resources, and a safety note ending in a coloured, clickable "see more" link.
 * Opening it records in shared preferences that the introduction was read and sends a show event
 * tagged with the caller's source. The login button's visibility survives recreation through the
 * saved state. Each resume resizes a placeholder view.
 */
package com.transsion.xuanniao.account.help.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;

import base.BaseActivity;

import com.transsion.healthlife.R;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;

import introduce.LoginClickListener;
import introduce.SeeMoreListener;

import text.TextJoiner;

import widget.ClickableTextSpan;
import widget.TouchMovementMethod;

public class QuickUnderstandActivity extends BaseActivity {

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_quick_understand);
        getActionBar().setTitle(getString(R.string.xn_quick_understand));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(com.caltenex.ble.R.id.title)).setText(getString(R.string.xn_quick_understand_app));
        
        SharedPreferences spf = getSharedPreferences("AccountPrefs", MODE_PRIVATE);
        boolean isOobe = getIntent().getBooleanExtra("is_oobe", false);
        // Written on every creation, so read_quick stays true from the first visit on.
        spf.edit().putBoolean("read_quick", true).apply();

        final View login = findViewById(R.id.login);
        login.setOnClickListener(new LoginClickListener(this));

        // Paragraphs are separated by a blank line. Only the first is formatted, with the value
        // returned by CloudConfigRes.support.
        String updateDetail = formatString(R.string.xn_update_detail_1, CloudConfigRes.support(this))
                + "\n\n" + getString(R.string.xn_update_detail_2)
                + "\n\n" + getString(R.string.xn_update_detail_3);
        ((TextView) findViewById(R.id.updateDetail)).setText(updateDetail);

        TextView safeDetail = (TextView) findViewById(R.id.safeDetail);
        String messageSource = getString(R.string.xn_safe_detail);
        String message = getString(R.string.xn_see_more);
        String safeText = TextJoiner.join(messageSource, message, " ");
        SpannableString str = new SpannableString(safeText);
        ForegroundColorSpan foreColorSpan =
                new ForegroundColorSpan(getColor(R.color.os_platform_basic_color_selector));
        // The colour and click spans both cover indices messageSource.length() to
        // messageSource.length() + message.length(). For a 10-character source and an 8-character
        // link, that is range 10 to 18. Exclusive flags keep text inserted at either edge outside
        // the span.
        str.setSpan(foreColorSpan, messageSource.length(), messageSource.length() + message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableTextSpan imageSpan = new ClickableTextSpan(this, new SeeMoreListener(this));
        str.setSpan(imageSpan, messageSource.length(), messageSource.length() + message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method, touches on the clickable span would not reach its
        // listener.
        safeDetail.setMovementMethod(TouchMovementMethod.getInstance());
        safeDetail.setText(str);

        PalmIdTracker tracker = PalmIdTracker.getInstance(this);
        String source = getIntent().getStringExtra("source");
        // The source extra is "HC" when opened from the help center. It may be null for other
        // callers.
        AccountTrackerEvent.send(tracker, "source", source, "pid_introduce_show");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        View login = findViewById(R.id.login);
        // Stores the raw visibility constant so onRestoreInstanceState can reapply it after
        // recreation.
        outState.putInt("showBtn", login.getVisibility() );
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        View login = findViewById(R.id.login);
        login.setVisibility(savedInstanceState.getInt("showBtn"));
    }

    @Override
    public void onResume() {
        super.onResume();
        final View placeHolder = findViewById(R.id.placeholder);
        ViewGroup.LayoutParams layoutParams = placeHolder.getLayoutParams();
        // Recomputed on every resume, so the placeholder follows whatever height
        // getPlaceholderHeight returns at that moment.
        layoutParams.height = getPlaceholderHeight();
        placeHolder.setLayoutParams(layoutParams);
    }
}
