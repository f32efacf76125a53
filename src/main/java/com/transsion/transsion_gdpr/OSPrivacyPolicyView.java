/*
 * A relative layout whose callback setter accepts a privacy-policy callback and keeps nothing.
 */
package com.transsion.transsion_gdpr;

import android.widget.RelativeLayout;

import privacy.PrivacyPolicyCallback;

public class OSPrivacyPolicyView extends RelativeLayout {
    protected OSPrivacyPolicyView() {
        super(null);
    }

    public void setCallbackListener(PrivacyPolicyCallback callback) {
    }
}
