/*
 * Turns encoded McEliece CCA2 keys into key objects of the BouncyCastle provider classes.
 * engineGeneratePublic and engineGeneratePrivate parse X.509 or PKCS#8 bytes, check the algorithm
 * OID, then read the payload as a key structure. decodePublicKey and decodePrivateKey do the same
 * from already-parsed key info, without the OID check. The public path passes n, t, the field and
 * the digest name; the private path passes n, t, goppaPoly, the permutation and the digest.
 * Conversion back to a spec and key translation return null.
 */
package crypto.mceliece;

import common.OidNames;

import asn1.Asn1Object;
import asn1.Asn1Sequence;

import pkcs.PrivateKeyInfo;

import algebra.McElieceByteArray;
import algebra.McElieceDigestHolder;
import algebra.McElieceFieldHolder;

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

import keyformat.McElieceCcaPrivateKeyStructure;
import keyformat.McElieceCcaPublicKeyStructure;
import keyformat.McElieceOids;

import x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PublicKey;

import params.McElieceCcaPrivateKeyParams;
import params.McElieceCcaPublicKeyParams;

import provider.KeyFactoryProvider;

public final class McElieceKeyFactory extends KeyFactorySpi implements KeyFactoryProvider
{
    /**
     * The payload is used as-is when it is already a key structure, otherwise it is read as an
     * ASN.1 sequence. Casting through Object lets the instanceof compile whatever the two types'
     * relation. A null payload leaves keyStructure null, so the field reads below throw
     * NullPointerException.
     */
    @Override
    public final PublicKey decodePublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException
    {
        McElieceCcaPublicKeyParams mcElieceCcaPublicKeyParams;
        Asn1Object payload = subjectPublicKeyInfo.getPayload();
        McElieceCcaPublicKeyStructure keyStructure;
        if ((Object) payload instanceof McElieceCcaPublicKeyStructure) {
            keyStructure = (McElieceCcaPublicKeyStructure) (Object) payload;
        } else if (payload != null) {
            keyStructure = new McElieceCcaPublicKeyStructure(Asn1Sequence.getInstance(payload));
        } else {
            keyStructure = null;
        }

        // The digest is passed by name, resolved from its OID through OidNames.
        mcElieceCcaPublicKeyParams = new McElieceCcaPublicKeyParams(keyStructure.n, keyStructure.t, keyStructure.field, OidNames.lookup(keyStructure.digestOid).getName());

        return new BCMcElieceCCA2PublicKey(mcElieceCcaPublicKeyParams);
    }

    @Override
    public final PrivateKey decodePrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        Asn1Object payload = privateKeyInfo.getPayload();
        McElieceCcaPrivateKeyStructure keyStructure;
        if ((Object) payload instanceof McElieceCcaPrivateKeyStructure) {
            keyStructure = (McElieceCcaPrivateKeyStructure) (Object) payload;
        } else if (payload != null) {
            keyStructure = new McElieceCcaPrivateKeyStructure(Asn1Sequence.getInstance(payload));
        } else {
            keyStructure = null;
        }

        // goppaPoly is wrapped twice in separate McElieceByteArray objects, one alone and one
        // paired with the permutation. The digest name is passed as null here, whereas
        // engineGeneratePrivate passes the name looked up from digestOid.
        return new BCMcElieceCCA2PrivateKey(new McElieceCcaPrivateKeyParams(keyStructure.n, keyStructure.t, new McElieceByteArray(keyStructure.goppaPoly), new McElieceFieldHolder(new McElieceByteArray(keyStructure.goppaPoly), keyStructure.permutation), new McElieceDigestHolder(keyStructure.digest), null));
    }

    /**
     * Generates a private key object from the provided key specification (key material).
     *
     * @param keySpec The specification (key material) of the private key.
     *
     * @exception InvalidKeySpecException If the given key specification is inappropriate for this key
     *      factory to produce a private key.
     */
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only PKCS#8 encodings are accepted. The bytes are parsed into PrivateKeyInfo, the
        // algorithm OID is checked, and the payload becomes a key structure as in
        // decodePrivateKey.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encodedKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            PrivateKeyInfo info;

            try {
                info = PrivateKeyInfo.getInstance(Asn1Object.parse(encodedKey));
            } catch (IOException e) {
                // The IOException's text is kept in the message, unlike the structure-parsing
                // failure further down.
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }

            try {
                if (!McElieceOids.mcElieceCca2.matches(info.privateKeyAlgorithmId.algorithm)) {
                    // InvalidKeySpecException is not an IOException, so it passes the catch below
                    // and reaches the caller unchanged.
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                }

                Asn1Object payload = info.getPayload();
                McElieceCcaPrivateKeyStructure keyStructure;
                if ((Object) payload instanceof McElieceCcaPrivateKeyStructure) {
                    keyStructure = (McElieceCcaPrivateKeyStructure) (Object) payload;
                } else if (payload != null) {
                    keyStructure = new McElieceCcaPrivateKeyStructure(Asn1Sequence.getInstance(payload));
                } else {
                    keyStructure = null;
                }

                return new BCMcElieceCCA2PrivateKey(new McElieceCcaPrivateKeyParams(keyStructure.n, keyStructure.t,
                        new McElieceByteArray(keyStructure.goppaPoly), new McElieceFieldHolder(new McElieceByteArray(keyStructure.goppaPoly), keyStructure.permutation), new McElieceDigestHolder(keyStructure.digest), OidNames.lookup(keyStructure.digestOid).getName()));
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
            }
        } else {
            // A null keySpec fails the instanceof test and then throws NullPointerException at
            // getClass.
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
    }

    /**
     * Generates a public key object from the provided key specification (key material).
     *
     * @param keySpec The specification (key material) of the public key.
     *
     * @exception InvalidKeySpecException If the given key specification is inappropriate for this key
     *      factory to produce a public key.
     */
    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {

        McElieceCcaPublicKeyParams mcElieceCcaPublicKeyParams;

        // Mirrors engineGeneratePrivate for X.509 SubjectPublicKeyInfo bytes, then builds the key
        // as decodePublicKey does.
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[]  encoding = ((X509EncodedKeySpec)keySpec).getEncoded();
            SubjectPublicKeyInfo    info;

            try
            {
                info = SubjectPublicKeyInfo.getInstance(Asn1Object.parse(encoding));
            }
            catch (IOException e)
            {
                // Only the exception's toString is kept, not the exception itself as cause.
                throw new InvalidKeySpecException(e.toString());
            }

            try
            {
                if (!McElieceOids.mcElieceCca2.matches(info.algorithmId.algorithm))
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                }

                Asn1Object payload = info.getPayload();
                McElieceCcaPublicKeyStructure keyStructure;
                if ((Object) payload instanceof McElieceCcaPublicKeyStructure)
                {
                    keyStructure = (McElieceCcaPublicKeyStructure) (Object) payload;
                }
                else if (payload != null)
                {
                    keyStructure = new McElieceCcaPublicKeyStructure(Asn1Sequence.getInstance(payload));
                }
                else
                {
                    keyStructure = null;
                }

                mcElieceCcaPublicKeyParams = new McElieceCcaPublicKeyParams(keyStructure.n, keyStructure.t, keyStructure.field, OidNames.lookup(keyStructure.digestOid).getName());

                return new BCMcElieceCCA2PublicKey(mcElieceCcaPublicKeyParams);

            }
            catch (IOException e)
            {
                // Covers failures reading the payload as a key structure, after the OID check has
                // already passed.
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // Returns null for any key and spec class, without throwing.
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException {
        // Returns null for any key instead of a translated key.
        return null;
    }

}
