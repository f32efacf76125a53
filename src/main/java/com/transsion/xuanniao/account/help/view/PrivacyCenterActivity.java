package com.transsion.xuanniao.account.help.view;

import android.app.Activity;

/**
 * The account privacy centre. Written from its callers, which only open it by class.
 */
public class PrivacyCenterActivity extends Activity {
}
