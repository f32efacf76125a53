package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** The signed-in session's tokens, kept in AccountPrefs. */
public final class Config implements Serializable {
    public String token;
    public String refreshToken;
}
