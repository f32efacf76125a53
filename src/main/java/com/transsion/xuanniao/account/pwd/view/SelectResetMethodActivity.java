package com.transsion.xuanniao.account.pwd.view;

import android.app.Activity;

/**
 * The screen for choosing how to reset a forgotten password. Written from its callers: the login
 * screen and its forgot-password link open it, and its privacy link opens PrivacyCenterActivity.
 */
public class SelectResetMethodActivity extends Activity {
}
