package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** The signed-in user's profile as get-profile returns it. */
public class AccountRes implements Serializable {
    public String username;
    public String nickname;
    public String avatarUrl;
    public String phone;
    public String email;
    public String birthday;
    public String countryCode;
    public String signature;
    public boolean existPassword;
    public String xuanniaoId;
    public String openId;
    public String fullName;
    public String state;
    public String countryName;
    public int usernameModifyRemainTimes;
    public String base64Avatar;
    public Integer gender;

    /** 1 man, 2 female; anything else, also none, is secret (0). */
    public Integer getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
