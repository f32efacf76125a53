/*
 * Empty interface extending X509Extension without adding any methods.
 */
package cert.ext;

import java.security.cert.X509Extension;

public interface CertExtension extends X509Extension {}
