/*
 * Logs each boolean it receives and clears the cache's entries when the value is false; a true
 * value changes nothing.
 */
package app.data;

import functions.Consumer2;
import logging.AppLog;

public final class AdapterStateConsumer<T> implements Consumer2 {
    public final ImageResultHost cache;

    public AdapterStateConsumer(ImageResultHost cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Object o) {
        // A null or non-Boolean item throws here.
        boolean enable = (Boolean) o;
        AppLog.Logger logger = AppLog.logger;
        logger.tag("Fc#EnvironmentHelper");
        logger.log("adapterEnabled:%b", enable);
        if (!enable) {
            cache.entries.clear();
        }
    }
}
