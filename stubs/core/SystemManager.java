package core;

import bleshell.BleShell;

/**
 * Stand-in for the watch push SDK's system manager: keeps the shell in use.
 */
public final class SystemManager {
    private static final SystemManager INSTANCE = new SystemManager();
    public BleShell currentShell;

    public static SystemManager getInstance() {
        return INSTANCE;
    }
}
