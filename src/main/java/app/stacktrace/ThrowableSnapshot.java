/*
 * Captures a throwable's class name, localized message and trimmed stack trace, recursing through
 * its cause chain so that each cause gets its own snapshot, trimmed the same way.
 */
package app.stacktrace;

public final class ThrowableSnapshot {
    public final String className;
    public final ThrowableSnapshot cause;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableSnapshot(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = cause != null ? new ThrowableSnapshot(cause, stackTraceTrimmer) : null;
    }
}
