package com.transsion.xuanniao.account.model.data;

/** A verification code read from an incoming SMS, posted on the event bus to the open code screen. */
public class SmsCodeEvent {
    public final String code;

    public SmsCodeEvent(String code) {
        this.code = code;
    }
}
