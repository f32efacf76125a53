// Stand-in for com.evmero.protocol.model.enums.ESocailMsg of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ESocailMsg {
    FACEBOOK, INSTAGRAM, KAKAO_TALK, LINE, OTHER, PHONE, QQ, SKYPE, SMS, TWITTER, WECHAT, WHATS;
}
