package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

/** The token that opens the third-party page. */
public class ApplyTokenRes extends BaseData {
    public String token;

    public String getToken() {
        return token;
    }
}
