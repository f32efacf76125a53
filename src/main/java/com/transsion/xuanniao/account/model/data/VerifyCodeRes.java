package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

/** The answer to a code check: success carries nothing the screens read. */
public class VerifyCodeRes extends BaseData {
}
