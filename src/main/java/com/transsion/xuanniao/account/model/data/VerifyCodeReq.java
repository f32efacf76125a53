package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Checks a typed verification code: the account (phone "country-number" or email) and the code request's ticket. */
public class VerifyCodeReq implements Serializable {
    public String phone;
    public String email;
    public String ticket;
    public String verificationCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
