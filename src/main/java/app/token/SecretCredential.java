/*
 * Secret key credential that reports itself as private to its base class and keeps its own copy of
 * the key bytes.
 */
package app.token;

import org.bouncycastle.util.Arrays;

public final class SecretCredential
        extends Credential
{
    public final byte[] keyBytes;

    public SecretCredential(byte[] keyBytes, String alias)
    {
        super(true, alias);
        // Copying here and in getKeyBytes keeps the stored key apart from callers' arrays.
        this.keyBytes = Arrays.clone(keyBytes);
    }

    public byte[] getKeyBytes()
    {
        return Arrays.clone(keyBytes);
    }
}
