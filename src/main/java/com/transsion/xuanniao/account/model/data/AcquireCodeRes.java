package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

/** The answer to a code request: the ticket that the check of the typed code sends back. */
public class AcquireCodeRes extends BaseData {
    public String ticket;

    public String getTicket() {
        return ticket;
    }
}
