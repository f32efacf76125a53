package app.token;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Base type for classes holding credentials.
 */
public class Credential
        extends AsymmetricKeyParameter
{
    public final String alias;

    /**
     * privateKey goes to AsymmetricKeyParameter unchanged; alias is stored as given, including null.
     */
    public Credential(boolean privateKey, String alias)
    {
        super(privateKey);
        this.alias = alias;
    }
}
