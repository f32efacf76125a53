/*
 * Makes sure an RSA key pair under the alias "crypto" exists in the Android keystore, creating it
 * on demand; RsaCipher reads the same alias.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

public final class KeyStoreChecker {

    public static final class InstanceHolder {

        public static final KeyStoreChecker instance = new KeyStoreChecker();
    }

    /**
     * Returns true when the "crypto" key pair exists or was generated now.
     */
    public final boolean ensureKeyPair() {
        // Locks the whole check-and-generate sequence so that concurrent callers cannot both
        // generate a key pair.
        synchronized (this) {
            boolean exist;
            enterSync:
            {
                synchronized (this) {
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        // Only a PrivateKeyEntry counts as present; a different entry type under
                        // the alias does not.
                        exist = keyStore.getEntry("crypto", null) instanceof KeyStore.PrivateKeyEntry;
                    } catch (Exception error) {
                        // Any failure to open the keystore or read the entry is treated as no key,
                        // so generation is attempted.
                        exist = false;
                    }
                }

                if (exist) {
                    return true;
                }

                var calendar = new GregorianCalendar();
                var calendar2 = new GregorianCalendar();

                // Field 1 is Calendar.YEAR, so the certificate is valid from now until 100 years
                // ahead.
                calendar2.add(1, 100);
                try {
                    var generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("crypto",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                    // PKCS1 is the only encryption padding allowed, matching the
                    // RSA/ECB/PKCS1Padding transformation that RsaCipher uses.
                    builder.setCertificateSubject(new X500Principal("CN=crypto"))
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setCertificateSerialNumber(BigInteger.valueOf(1337L))
                            .setCertificateNotBefore(calendar.getTime())
                            .setCertificateNotAfter(calendar2.getTime());

                    var spec = builder.build();
                    generator.initialize(spec);
                    generator.generateKeyPair();
                } catch (Exception error) {
                    // Any generation failure leaves the block with false; reaching the end means
                    // the pair was stored under the alias.
                    exist = false;
                    break enterSync;
                }
                exist = true;
            }
            return exist;
        }
    }
}
