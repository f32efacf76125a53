package com.transsion.xuanniao.account.model.data;

import android.text.TextUtils;
import android.util.Base64;

import crypto.CryptInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptRes extends BaseEncryptRes {

    public boolean checkSign() {
        return !TextUtils.isEmpty(data) && sha256Hex(data).equalsIgnoreCase(sign);
    }

    public String dataJson(CryptInfo keyInfo) throws Exception {
        return keyInfo.decrypt(data);
    }

    public boolean isSafe(String json, String key) {
        return json != null && safe != null && safe.equals(hmac(key, json));
    }

    public static String sha256Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
