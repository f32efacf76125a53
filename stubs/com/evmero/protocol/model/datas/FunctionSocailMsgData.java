// Stand-in for com.evmero.protocol.model.datas.FunctionSocailMsgData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EFunctionStatus;

public class FunctionSocailMsgData {
    private EFunctionStatus phone;
    private EFunctionStatus msg;
    private EFunctionStatus wechat;
    private EFunctionStatus qq;
    private EFunctionStatus sina;
    private EFunctionStatus facebook;
    private EFunctionStatus twitter;
    private EFunctionStatus flickr;
    private EFunctionStatus linkin;
    private EFunctionStatus whats;
    private EFunctionStatus line;
    private EFunctionStatus instagram;
    private EFunctionStatus snapchat;
    private EFunctionStatus skype;
    private EFunctionStatus gmail;
    private EFunctionStatus dingding;
    private EFunctionStatus wxWork;
    private EFunctionStatus tikTok;
    private EFunctionStatus telegram;
    private EFunctionStatus connected2_me;
    private EFunctionStatus kakaoTalk;
    private EFunctionStatus messenger;
    private EFunctionStatus other;
    private EFunctionStatus shieldPolice;

    public FunctionSocailMsgData() {
    }

    public void setPhone(EFunctionStatus phone) {
        this.phone = phone;
    }

    public void setMsg(EFunctionStatus msg) {
        this.msg = msg;
    }

    public void setWechat(EFunctionStatus wechat) {
        this.wechat = wechat;
    }

    public void setQq(EFunctionStatus qq) {
        this.qq = qq;
    }

    public void setSina(EFunctionStatus sina) {
        this.sina = sina;
    }

    public void setFacebook(EFunctionStatus facebook) {
        this.facebook = facebook;
    }

    public void setTwitter(EFunctionStatus twitter) {
        this.twitter = twitter;
    }

    public void setFlickr(EFunctionStatus flickr) {
        this.flickr = flickr;
    }

    public void setLinkin(EFunctionStatus linkin) {
        this.linkin = linkin;
    }

    public void setWhats(EFunctionStatus whats) {
        this.whats = whats;
    }

    public void setLine(EFunctionStatus line) {
        this.line = line;
    }

    public void setInstagram(EFunctionStatus instagram) {
        this.instagram = instagram;
    }

    public void setSnapchat(EFunctionStatus snapchat) {
        this.snapchat = snapchat;
    }

    public void setSkype(EFunctionStatus skype) {
        this.skype = skype;
    }

    public void setGmail(EFunctionStatus gmail) {
        this.gmail = gmail;
    }

    public void setDingding(EFunctionStatus dingding) {
        this.dingding = dingding;
    }

    public void setWxWork(EFunctionStatus wxWork) {
        this.wxWork = wxWork;
    }

    public void setTikTok(EFunctionStatus tikTok) {
        this.tikTok = tikTok;
    }

    public void setTelegram(EFunctionStatus telegram) {
        this.telegram = telegram;
    }

    public void setConnected2_me(EFunctionStatus connected2_me) {
        this.connected2_me = connected2_me;
    }

    public void setKakaoTalk(EFunctionStatus kakaoTalk) {
        this.kakaoTalk = kakaoTalk;
    }

    public void setMessenger(EFunctionStatus messenger) {
        this.messenger = messenger;
    }

    public void setOther(EFunctionStatus other) {
        this.other = other;
    }

    public void setShieldPolice(EFunctionStatus shieldPolice) {
        this.shieldPolice = shieldPolice;
    }
}
