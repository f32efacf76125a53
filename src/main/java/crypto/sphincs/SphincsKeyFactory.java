/*
 * Builds SPHINCS-256 public and private keys for Bouncy Castle, either from parsed key-info
 * objects or from encoded key specs. Private keys come only from PKCS#8 specs and public keys only
 * from X.509 specs. Any parsing failure becomes an InvalidKeySpecException. Turning a key back
 * into a spec, and translating a key, accept only the two SPHINCS-256 key classes.
 */
package crypto.sphincs;

import crypto.asn1.Asn1Object;

import crypto.pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import crypto.x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.jcajce.provider.sphincs.BCSphincs256PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.sphincs.BCSphincs256PublicKey;

import crypto.converter.KeyFactoryProvider;

public final class SphincsKeyFactory extends KeyFactorySpi
    implements KeyFactoryProvider {

    /**
     * Used when the key-info has already been parsed, so no spec checking is needed here.
     */
    @Override
    public final PublicKey createPublicKey(SubjectPublicKeyInfo publicKeyInfo)
    throws IOException {
        return new BCSphincs256PublicKey(publicKeyInfo);
    }

    @Override
    public final PrivateKey createPrivateKey(PrivateKeyInfo privateKeyInfo)
    throws IOException {
        return new BCSphincs256PrivateKey(privateKeyInfo);
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
    throws InvalidKeySpecException {
        // Any spec other than PKCS#8 is rejected before its bytes are read.
        if (!(keySpec instanceof PKCS8EncodedKeySpec))
            throw new InvalidKeySpecException("Unsupported key specification: " +
                keySpec.getClass() + '.');

        byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

        // Every exception from ASN.1 parsing or key building is rethrown as
        // InvalidKeySpecException carrying only its text.
        try {
            return new BCSphincs256PrivateKey(
                PrivateKeyInfo.getInstance(
                    Asn1Object.parse(encoded)));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
    throws InvalidKeySpecException {
        if (!(keySpec instanceof X509EncodedKeySpec))
            throw new InvalidKeySpecException("Unknown key specification: " +
                keySpec + '.');

        // The X.509 bytes go straight to SubjectPublicKeyInfo.getInstance, with no separate ASN.1
        // parse step.
        byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();

        try {
            return new BCSphincs256PublicKey(
                SubjectPublicKeyInfo.getInstance(
                    encoded));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass)
    throws InvalidKeySpecException {
        // The requested class passes when it is the matching spec class or a superclass of it, for
        // example KeySpec itself.
        if (key instanceof BCSphincs256PrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass))
                return new PKCS8EncodedKeySpec(key.getEncoded());
        } else if (key instanceof BCSphincs256PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass))
                return new X509EncodedKeySpec(key.getEncoded());
        } else
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + '.');

        // Reached when the key type is supported but the requested spec class does not match it,
        // such as a private key with X509EncodedKeySpec.
        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + '.');
    }

    @Override
    public final Key engineTranslateKey(Key key)
    throws InvalidKeyException {
        // Supported keys are returned as the same object, not copied; every other key is rejected.
        if (key instanceof BCSphincs256PrivateKey || key instanceof BCSphincs256PublicKey)
            return key;

        throw new InvalidKeyException("Unsupported key type");
    }
}
