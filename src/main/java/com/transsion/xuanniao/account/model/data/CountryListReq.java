package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** The country list request: the app and the language its names are wanted in. */
public class CountryListReq implements Serializable {
    public String appId;
    public String language;
}
