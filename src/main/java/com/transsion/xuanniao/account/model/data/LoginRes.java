package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

public class LoginRes implements Serializable {

    public static class SdkToken implements Serializable {
        public String accessToken;
        public String refreshToken;
    }
}
