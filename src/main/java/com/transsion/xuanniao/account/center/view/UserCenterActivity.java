package com.transsion.xuanniao.account.center.view;

import base.BaseActivity;

/** The account's user centre, opened again after the session is restored. */
public class UserCenterActivity extends BaseActivity {
    /** The request code the account screens open it with. */
    public static final int requestCode = 1001;
}
