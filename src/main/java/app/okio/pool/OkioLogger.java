/*
 * Holds one shared java.util.logging Logger, named okio.Okio, for callers.
 */
package app.okio.pool;

import java.util.logging.Logger;

public final class OkioLogger {

    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
