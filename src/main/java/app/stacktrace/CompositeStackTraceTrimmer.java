/*
 * Keeps stack traces at or below 1024 frames by trying each configured trimmer in turn and falling
 * back to plain truncation. Traces already within the limit come back as the same array.
 */
package app.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] sequence;
    public final TruncatingStackTraceTrimmer last = new TruncatingStackTraceTrimmer();
    private static final int TRIM_DEPTH = 1024;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.sequence = trimmers;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        StackTraceElement[] trimmed = elements;
        if (elements.length > TRIM_DEPTH) {
            int length = this.sequence.length;
            // Each trimmer is tried on the original frames until one gets them under the limit
            for (int i = 0; i < length && trimmed.length > TRIM_DEPTH; i++) {
                trimmed = this.sequence[i].trim(elements);
            }
            // For example, with 3000 frames, trimmers returning 1500 and then 900 stop the loop at
            // 900. If every trimmer stays above 1024, the last result is truncated, and an empty
            // sequence goes straight to truncation.
            if (trimmed.length > TRIM_DEPTH) {
                trimmed = this.last.trim(trimmed);
            }
        }
        return trimmed;
    }
}
