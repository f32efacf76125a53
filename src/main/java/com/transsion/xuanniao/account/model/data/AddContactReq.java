package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** A new emergency contact (/app/contact/new). */
public class AddContactReq implements Serializable {
    public String userName;
    public String email;
    public String phone;
}
