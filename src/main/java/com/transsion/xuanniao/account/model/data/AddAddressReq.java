package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** A new or changed address (/app/address/new-crypt, /app/address/update-crypt; an update names its id). */
public class AddAddressReq implements Serializable {
    public String id;
    public String userName;
    public String phone;
    public String country;
    public String province;
    public String district;
    public String address;
    public String label;
    public boolean defaultFlag;
}
