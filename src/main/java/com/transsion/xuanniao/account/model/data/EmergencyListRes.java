package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

import java.io.Serializable;
import java.util.ArrayList;

/** The account's emergency contacts (/app/contact/list). */
public class EmergencyListRes extends BaseData {
    public ArrayList<Emergency> contacts;

    public static class Emergency implements Serializable {
        public String id;
        public String userName;
        public String phone;
        public String email;
    }
}
