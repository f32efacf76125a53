package network;

/** The host of the account's web pages (the third-party bind page). */
public final class DomainConfig {
    /** The domain without a trailing slash; with https set, an http domain is moved to https. */
    public static String resolveUrl(String domain, boolean https) {
        String url = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        return https && url.startsWith("http://") ? "https://" + url.substring(7) : url;
    }
}
