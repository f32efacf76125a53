/*
 * Gives the process one SLF4J logger, fetched from LoggerProvider once when the class is
 * initialized.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

import logsetup.LogBootstrap;
import logsetup.LoggerProvider;

public final class AppLogger {

    public static final Logger log;

    static {
        log = LoggerProvider.getLogger();
    }

    public AppLogger() {
        new LogBootstrap();
        new ConcurrentHashMap<>();
    }
}
