package com.transsion.xuanniao.account.model.data;

import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

/**
 * A signed reply: data is the AES-GCM text of the reply's JSON under the request's key, sign the
 * SHA-256 (hex) of data, and safe the HMAC-SHA256 (Base64) of the plain JSON under that key.
 */
public class BaseEncryptRes extends BaseData {
    public String data;
    public String sign;
    public String safe;
}
