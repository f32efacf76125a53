package cache;

/** The profile screen's address line, kept for the process while the screen is rebuilt. */
public final class TempProfileHolder {
    public String address;

    public static final class Holder {
        public static final TempProfileHolder instance = new TempProfileHolder();
    }
}
