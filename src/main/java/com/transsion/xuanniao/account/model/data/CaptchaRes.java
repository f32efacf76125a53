package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

/** A picture captcha: the picture (base64) and the ticket that a later request sends with the typed code. */
public class CaptchaRes extends BaseData {
    public String captchaTicket;
    public String captchaBase64;

    public String getCaptchaTicket() {
        return captchaTicket;
    }

    public String getCaptchaBase64() {
        return captchaBase64;
    }
}
