package com.transsion.transvasdk.session;

/**
 * Keeps what a session produces while it runs: started with the session, stopped with it, and
 * released when the session is destroyed.
 */
public interface SessionRecord {
    void start();

    void stop();

    void destroy();
}
