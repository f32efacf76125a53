package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginRes implements Serializable {

    /** Third-party accounts already linked to the account that signed in. */
    public ArrayList<AuthorizeThird> loginedThird;
    /** The signed-in account and its tokens. */
    public AccountRes account;
    public SdkToken token;

    public ArrayList<AuthorizeThird> getLoginedThird() {
        return loginedThird;
    }

    public static class AuthorizeThird implements Serializable {
        public String displayName;
    }

    public static class SdkToken implements Serializable {
        public String accessToken;
        public String refreshToken;
    }
}
