package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Resetting a forgotten password: the account (phone or email), its code and ticket, and the new password. */
public class ResetPwdReq implements Serializable {
    public String clientId;
    public String email;
    public String phone;
    public String ticket;
    public String verificationCode;
    public String password;
}
