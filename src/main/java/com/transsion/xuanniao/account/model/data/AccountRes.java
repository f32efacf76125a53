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
}
