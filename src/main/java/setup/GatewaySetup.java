package setup;

/**
 * The gateway's one-time set-up when the hub first initializes; the hub itself fills the
 * gateway's application, manager, adapter and pool, so nothing is left to do here.
 */
public final class GatewaySetup {
}
