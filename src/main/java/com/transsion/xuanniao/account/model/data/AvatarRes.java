package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** The answer to generate-avatar-url: where to PUT the picture, and the URL it then has. */
public class AvatarRes implements Serializable {
    public String uploadUrl;
    public String avatarUrl;
}
