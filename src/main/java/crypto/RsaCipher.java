/*
 * Encrypts strings and decrypts bytes with the "crypto" RSA key pair from the Android keystore.
 * Keys are loaded and each Cipher is built on first use, then reused. The pair must exist
 * beforehand, and KeyStoreChecker.ensureKeyPair creates it.
 */
package crypto;

import android.os.Build;

import cipher.BaseCipher;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

public final class RsaCipher extends BaseCipher {

    public Cipher encryptCipher;
    public Cipher decryptCipher;
    public Key privateKey;
    public PublicKey publicKey;

    public byte[] decrypt(byte[] bytes) throws Exception {
        Cipher cipher;
        try {
            ensureKeys();

            // doFinal resets the cipher to its initialized state, so the cached instance can be
            // reused on every call.
            if (decryptCipher == null) {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                decryptCipher = cipher;
            }
        } catch (NoClassDefFoundError err) {
            // Turns the class-loading error into a checked Exception for callers.
            throw new Exception("NoClassDefFound...");
        }
        return decryptCipher.doFinal(bytes);
    }

    public byte[] encrypt(String text) throws Exception {
        // The input is UTF-8 encoded. With PKCS1 padding, doFinal rejects data longer than the
        // modulus size minus 11 bytes, for example 245 bytes for a 2048-bit key.
        var bstring = text.getBytes(StandardCharsets.UTF_8);

        ensureKeys();

        if (encryptCipher == null) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptCipher = cipher;
        }
        return encryptCipher.doFinal(bstring);
    }

    public void ensureKeys() throws Exception {
        if (privateKey != null && publicKey != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (Build.VERSION.SDK_INT >= 28) {
            privateKey = keyStore.getKey("crypto", null);
            var cert = keyStore.getCertificate("crypto");
            publicKey = cert.getPublicKey();
        } else {
            var entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("crypto", null);
            privateKey = entry.getPrivateKey();
            var cert = entry.getCertificate();
            publicKey = cert.getPublicKey();
        }
    }
}
