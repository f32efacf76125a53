// Stand-in for com.evmero.protocol.model.datas.FunctionSocailMsgData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class FunctionSocailMsgData {
    private int wechat;
    private int messenger;
    private int wxWork;
    private int snapchat;
    private int sina;
    private int kakaoTalk;
    private int facebook;
    private int linkin;
    private int instagram;
    private int other;
    private int telegram;
    private int qq;
    private int twitter;
    private int whats;
    private int shieldPolice;
    private int skype;
    private int tikTok;
    private int dingding;
    private int phone;
    private int msg;
    private int line;
    private int gmail;
    private int connected2_me;
    private int flickr;

    public FunctionSocailMsgData() {
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public int getMessenger() {
        return messenger;
    }

    public void setMessenger(int messenger) {
        this.messenger = messenger;
    }

    public int getWxWork() {
        return wxWork;
    }

    public void setWxWork(int wxWork) {
        this.wxWork = wxWork;
    }

    public int getSnapchat() {
        return snapchat;
    }

    public void setSnapchat(int snapchat) {
        this.snapchat = snapchat;
    }

    public int getSina() {
        return sina;
    }

    public void setSina(int sina) {
        this.sina = sina;
    }

    public int getKakaoTalk() {
        return kakaoTalk;
    }

    public void setKakaoTalk(int kakaoTalk) {
        this.kakaoTalk = kakaoTalk;
    }

    public int getFacebook() {
        return facebook;
    }

    public void setFacebook(int facebook) {
        this.facebook = facebook;
    }

    public int getLinkin() {
        return linkin;
    }

    public void setLinkin(int linkin) {
        this.linkin = linkin;
    }

    public int getInstagram() {
        return instagram;
    }

    public void setInstagram(int instagram) {
        this.instagram = instagram;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getTelegram() {
        return telegram;
    }

    public void setTelegram(int telegram) {
        this.telegram = telegram;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getTwitter() {
        return twitter;
    }

    public void setTwitter(int twitter) {
        this.twitter = twitter;
    }

    public int getWhats() {
        return whats;
    }

    public void setWhats(int whats) {
        this.whats = whats;
    }

    public int getShieldPolice() {
        return shieldPolice;
    }

    public void setShieldPolice(int shieldPolice) {
        this.shieldPolice = shieldPolice;
    }

    public int getSkype() {
        return skype;
    }

    public void setSkype(int skype) {
        this.skype = skype;
    }

    public int getTikTok() {
        return tikTok;
    }

    public void setTikTok(int tikTok) {
        this.tikTok = tikTok;
    }

    public int getDingding() {
        return dingding;
    }

    public void setDingding(int dingding) {
        this.dingding = dingding;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getGmail() {
        return gmail;
    }

    public void setGmail(int gmail) {
        this.gmail = gmail;
    }

    public int getConnected2_me() {
        return connected2_me;
    }

    public void setConnected2_me(int connected2_me) {
        this.connected2_me = connected2_me;
    }

    public int getFlickr() {
        return flickr;
    }

    public void setFlickr(int flickr) {
        this.flickr = flickr;
    }
}
