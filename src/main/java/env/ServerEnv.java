package env;

/** The account server environment: 0 release, 1 and 2 test, 3 pre-release. */
public final class ServerEnv {
    public static int type = 0;
}
