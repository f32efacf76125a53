/*
 * Cuts stack traces longer than 1024 frames to exactly 1024, keeping the first and last frames.
 */
package app.stacktrace;

public final class TruncatingStackTraceTrimmer implements StackTraceTrimmer {
    public final int maxDepth;

    public TruncatingStackTraceTrimmer() {
        this.maxDepth = 1024;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= this.maxDepth) {
            return elements;
        }
        // Keeps the leading and trailing frames and drops the middle
        int max = this.maxDepth;
        // The head takes the extra frame when max is odd; with 1024 and 3000 frames, offsets 0 to
        // 511 and 2488 to 2999 are kept.
        int tailCount = max / 2;
        int headCount = max - tailCount;
        StackTraceElement[] trimmed = new StackTraceElement[max];
        System.arraycopy(elements, 0, trimmed, 0, headCount);
        System.arraycopy(elements, elements.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }
}
