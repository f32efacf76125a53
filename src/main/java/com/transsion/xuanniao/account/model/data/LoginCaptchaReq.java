package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Sign-in with the password, and the picture captcha when the server asks for one. */
public class LoginCaptchaReq implements Serializable {
    public String clientId;
    public String account;
    public String password;
    public String captchaCode;
    public String captchaTicket;
}
