package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Asks for a verification code by SMS (phone, "country-number") or by email. */
public class AcquireCodeReq implements Serializable {
    public String phone;
    public String email;
    public String captchaCode;
    public String captchaTicket;
    public String googleHashCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public void setCaptchaTicket(String captchaTicket) {
        this.captchaTicket = captchaTicket;
    }

    public void setGoogleHashCode(String googleHashCode) {
        this.googleHashCode = googleHashCode;
    }
}
