package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Sign-in with the code sent by SMS or email: the account, the code and the code's ticket. */
public class LoginByCodeReq implements Serializable {
    public String clientId;
    public String phone;
    public String email;
    public String verificationCode;
    public String ticket;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
