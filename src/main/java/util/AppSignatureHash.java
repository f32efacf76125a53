package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The app's hash that an SMS for the SMS Retriever ends with: SHA-256 of the package name, a
 * space and the signing certificate, its first 9 bytes in base64 (11 characters). Null on failure.
 */
public final class AppSignatureHash {
    public static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] sum = digest.digest((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            String base64 = Base64.encodeToString(Arrays.copyOfRange(sum, 0, 9), Base64.NO_PADDING | Base64.NO_WRAP);
            return base64.substring(0, 11);
        } catch (Exception e) {
            return null;
        }
    }
}
