/*
 * Help center screen with two entries: one opens the quick-understand introduction, the other asks
 * the presenter for the FAQ. The activity is the presenter's view. It sets itself as the view in
 * onCreate, and the presenter calls back openFaq with the policy data. The link is cut in
 * onDestroy. A successful return from the introduction also closes this screen, so both leave
 * together.
 */
package com.transsion.xuanniao.account.help.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.analytics.PalmIdTracker;

import base.BaseActivity;

import com.transsion.healthlife.R;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import helpcenter.HelpCenterPresenter;
import helpcenter.HelpCenterView;

import java.util.Objects;

import widget.OnSingleClickListener;

public class HelpCenterActivity extends BaseActivity implements HelpCenterView {

    public HelpCenterPresenter presenter;

    /**
     * Whether the screen was opened with is_oobe set; false when the extra is absent. It is
     * forwarded unchanged to the introduction.
     */
    public boolean isOobe = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_help_center);
        isOobe = getIntent().getBooleanExtra("is_oobe", false);
        presenter = new HelpCenterPresenter();
        presenter.view = this;
        getActionBar().setTitle(getString(R.string.xn_help_center));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        final HelpClickListener listener = new HelpClickListener();
        findViewById(R.id.faqL).setOnClickListener(listener);
        findViewById(R.id.quickUnderstandL).setOnClickListener(listener);
        ((TextView) findViewById(R.id.quickUnderstand)).setText(getString(R.string.xn_quick_understand_app));
        PalmIdTracker.getInstance(this).sendEvent("help_center_show", null);
    }

    /**
     * Routes clicks by view id; ids other than the two rows fall through and do nothing.
     */
    public class HelpClickListener extends OnSingleClickListener {

        @Override
        public void onOkClicked(View v) {
            if (v.getId() == R.id.quickUnderstandL) {
                final Intent intent = new Intent(HelpCenterActivity.this, QuickUnderstandActivity.class);
                intent.putExtra("is_oobe", isOobe);
                intent.putExtra("source", "HC");
                // Request code 0 is the one onActivityResult checks to close this screen after the
                // introduction returns RESULT_OK.
                startActivityForResult(intent, 0);
                return;
            }
            if (v.getId() == R.id.faqL) {
                PalmIdTracker.getInstance(HelpCenterActivity.this).sendEvent("hc_normal_ques_cl", null);
                // Set to true only when there is an active network whose capabilities report
                // Wi-Fi, cellular, VPN or Ethernet transport. Every other path, including a
                // missing service or a thrown exception, leaves it false.
                boolean networkInvalid;
                Context context = HelpCenterActivity.this;
                Objects.requireNonNull(context);
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    try {
                        Network nw = cm.getActiveNetwork();
                        if (nw != null) {
                            // Connected when the active network runs over Wi-Fi, cellular, VPN or Ethernet
                            NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                            networkInvalid = actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)|| actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                        } else {
                            networkInvalid = false;
                        }
                    } catch (Exception e) {
                        // Any failure while querying connectivity is treated like having no usable
                        // network.
                        networkInvalid = false;
                        e.printStackTrace();
                    }
                } else {
                    networkInvalid = false;
                }
                // The tracking event fires only when networkInvalid is false. The FAQ request
                // below still runs either way.
                if (!networkInvalid) {
                    PalmIdTracker.getInstance(HelpCenterActivity.this).sendEvent("hc_network_invalid_show", null);
                }
                
                presenter.requestFaq();

            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openFaq(PolicyRes psr) {
        // The title extra carries the string resource id as an int, not the resolved text. The
        // page address comes from the faqUrl field of the response.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", R.string.xn_faq);
        intent.putExtra("isFAQ", true);
        intent.putExtra("url", psr.faqUrl);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the introduction launched with request code 0 and finishing with RESULT_OK closes
        // this screen. Cancelled returns leave it open.
        if (0 == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the back-reference so the presenter no longer holds the destroyed activity.
        presenter.view = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home button finishes the screen, but the item is still passed to the superclass,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }

}
