/*
 * Exception that carries a message with either a Bundle of extras or a cause, never both; the
 * static report wraps a message and a cause and passes the new exception to the notifier's shared
 * instance.
 */
package com.transsion.ga;

import android.os.Bundle;

import notifier.AllSetNotifier;

public class ReportableException extends Exception {
    public static final int DEFAULT_CODE = 0;
    private final Bundle extras;
    private final String message;


    public ReportableException(String message2, Bundle extras2) {
        super(message2, null);
        this.message = message2;
        this.extras = extras2;
    }

    public ReportableException(String message2, Throwable cause) {
        super(message2, cause);
        this.message = message2;
        this.extras = null;
    }

    public String getErrorMessage() {
        return this.message;
    }

    public static void report(String message2, Throwable cause) {
        AllSetNotifier.instance.report(new ReportableException(message2, cause));
    }

    /**
     * Returns null for exceptions built with a cause.
     */
    public Bundle getExtras() {
        return this.extras;
    }
}
