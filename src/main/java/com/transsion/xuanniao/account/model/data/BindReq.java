package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

public final class BindReq implements Serializable {
    public String phone;
    /** The email to bind (the email binding screen); unset for a phone. */
    public String email;
    public String verificationCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
