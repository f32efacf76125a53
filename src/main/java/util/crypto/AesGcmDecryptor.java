/*
 * Decrypts a Base64 string laid out as a 12-byte IV followed by AES-GCM ciphertext and tag. The
 * key is the first 16 characters of the secret, and the plaintext comes back as a String.
 */
package util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecryptor {

    /**
     * 使用AES GCM模式解密。
     *
     * @param cipherText 待解密字符串的base64
     * @param secret     秘钥字符串。
     * @return 解密后的字符串
     */
    public static String decrypt(String cipherText, String secret) throws InvalidAlgorithmParameterException, NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        byte[] input = Base64.decode(cipherText, Base64.NO_WRAP);

        // 输入的前12字节为iv
        byte[] iv = new byte[12];
        // Input shorter than 12 bytes makes this length negative and throws
        // NegativeArraySizeException.
        byte[] content = new byte[input.length - iv.length];
        System.arraycopy(input, 0, iv, 0, 12);
        System.arraycopy(input, iv.length, content, 0, content.length);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A secret shorter than 16 characters throws StringIndexOutOfBoundsException. The 128-bit
        // tag length means the last 16 bytes of content are the tag, so a wrong key or altered
        // data fails doFinal with AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(secret.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, iv));

        byte[] plain = cipher.doFinal(content);
        // The plaintext bytes are decoded with the platform default charset.
        return new String(plain);
    }

}
