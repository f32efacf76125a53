package com.transsion.xuanniao.account.comm.mvpbase;

import java.io.Serializable;

/**
 * The server's reply head: its code, message and, for limits and clock errors, the extra times.
 */
public class BaseData implements Serializable {
    public int code;
    public String message;
    public ErrorExtend errorExtend;

    public static class ErrorExtend implements Serializable {
        public long currentTime;
        public long endTime;

        public long getEndTime() {
            return endTime;
        }
    }
}
