package com.transsion.transvasdk.utils;

import com.transsion.transvasdk.BuildConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The three headers that name the caller to the speech servers: the device as origin, the SDK
 * version, and a SHA-256 digest of both as signature. No secret is involved.
 */
public class AuthUtil {
    public static class Auth {
        public String tr_origin;
        public String tr_signature;
        public String tr_version;
    }

    public static Auth getAuthMsg(String deviceId) {
        Auth auth = new Auth();
        auth.tr_origin = deviceId;
        auth.tr_version = BuildConfig.VERSION_NAME;
        auth.tr_signature = sha256Hex(auth.tr_origin + ":" + auth.tr_version);
        return auth;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
