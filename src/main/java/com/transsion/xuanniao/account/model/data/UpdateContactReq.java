package com.transsion.xuanniao.account.model.data;

/** A change to the emergency contact of that id (/app/contact/update). */
public class UpdateContactReq extends AddContactReq {
    public String id;
}
