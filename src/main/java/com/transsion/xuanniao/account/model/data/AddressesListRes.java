package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;
import java.util.ArrayList;

/** The account's addresses as the address list request answers them. */
public class AddressesListRes implements Serializable {
    public ArrayList<Address> addresses;

    public static class Address implements Serializable {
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
}
