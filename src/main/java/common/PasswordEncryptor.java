package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns a typed password into what the password requests carry: its SHA-256 digest in lower-case
 * hex, so the password itself never leaves the phone.
 */
public final class PasswordEncryptor {
    public static String encrypt(String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
