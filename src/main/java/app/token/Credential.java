package app.token;

import keys.KeyMaterial;

/**
 * Base type for classes holding credentials.
 */
public class Credential
        extends KeyMaterial
{
    public final String alias;

    /**
     * privateKey goes to KeyMaterial unchanged; alias is stored as given, including null.
     */
    public Credential(boolean privateKey, String alias)
    {
        super(privateKey);
        this.alias = alias;
    }
}
