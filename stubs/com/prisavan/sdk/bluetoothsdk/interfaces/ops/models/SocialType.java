// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType of the watch vendor SDK (not available here): the notification sources; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum SocialType {
    IncomingCall(0),
    SMS(1),
    Other(2),
    Wechat(3),
    QQ(4),
    Facebook(5),
    Twitter(6),
    Whatsapp(7),
    Skype(8),
    Line(9),
    Instagram(10),
    LinkedIn(11),
    Messenger(12),
    KakaoTalk(13),
    Snapchat(14),
    Telegram(15),
    Youtube(16),
    WHATSAPPBUSINESS(17),
    OffCall(18),
    NEW_INCOMINGCALL(19);

    private final int value;

    SocialType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SocialType valueOf(int value) {
        for (SocialType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
