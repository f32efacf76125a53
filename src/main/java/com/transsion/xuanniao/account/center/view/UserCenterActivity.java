package com.transsion.xuanniao.account.center.view;

import base.BaseActivity;

/** The account's user centre, opened again after the session is restored. */
public class UserCenterActivity extends BaseActivity {
}
