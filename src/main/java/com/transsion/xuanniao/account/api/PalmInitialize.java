package com.transsion.xuanniao.account.api;

/** Marks the full account module as part of the app; the SDK client checks for it (initState). */
public final class PalmInitialize {
    public static int initState = 0;
}
