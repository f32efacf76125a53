// Stand-in for the Palm ID sign-in SDK's server settings (shrunk name serverconfig.ServerConfig), an
// outside sign-in service not available here: the base URL of its web pages, empty until a caller
// (a test, or a replacement on this machine) sets one.
package serverconfig;

public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public volatile String baseUrl = "";

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
