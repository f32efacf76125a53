package network;

/** The dial upload's network side: one shared instance, which its callers only make sure exists. */
public final class NetworkManager {
    private static NetworkManager instance;

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }
}
