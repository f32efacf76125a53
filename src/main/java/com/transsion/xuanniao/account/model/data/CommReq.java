package com.transsion.xuanniao.account.model.data;

import android.content.Context;

import com.google.gson.Gson;

import account.AccountManager;
import crypto.CryptInfo;
import prefs.PrefsEditorProvider;

import java.io.Serializable;

/**
 * An encrypted request: the payload's JSON under the request's AES key, that key wrapped with the
 * private key that apply-key registered under keyId, and the time corrected by the server's
 * clock offset.
 */
public final class CommReq implements Serializable {
    public String keyId;
    public String cryptKey;
    public String data;
    public String verifyId;
    public long timestamp;

    public static Object generateReq(Context context, CryptInfo cryptInfo, Object payload) throws Exception {
        AccountManager manager = AccountManager.Holder.INSTANCE;
        CommReq req = new CommReq();
        if (cryptInfo.keyId == null) {
            cryptInfo.keyId = manager.getKeyId(context);
        }
        req.keyId = cryptInfo.keyId;
        req.cryptKey = manager.wrapKey(context, cryptInfo.key);
        req.data = cryptInfo.encrypt(new Gson().toJson(payload));
        req.verifyId = cryptInfo.verifyId;
        req.timestamp = System.currentTimeMillis() + PrefsEditorProvider.getEditor(context).prefs.getLong("key_time_diff", 0L);
        return req;
    }
}
