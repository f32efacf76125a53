package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

import java.io.Serializable;
import java.util.ArrayList;

/** The third-party accounts bound to the account (/app/account/third-list). */
public class TripartiteListRes extends BaseData {
    public ArrayList<Tripartite> tripartite;

    public static class Tripartite implements Serializable {
        /** 1 Facebook, 2 Google, 7 LINE, 8 VK. */
        public int thirdType;
    }
}
