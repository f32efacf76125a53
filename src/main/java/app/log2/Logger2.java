/*
 * Logging-style contract of four single-string methods named d, e, i and w.
 */
package app.log2;

public interface Logger2 {
    void d(String s);
    void e(String s);
    void i(String s);

    void w(String s);
}
