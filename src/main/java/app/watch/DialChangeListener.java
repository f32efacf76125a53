/*
 * Callback contract for reporting a dial change with its error.
 */
package app.watch;

public interface DialChangeListener {

    void onDialChanged(DialError error);
}
