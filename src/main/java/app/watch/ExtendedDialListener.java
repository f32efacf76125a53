/*
 * Adds no methods; it is the dial change callback under another type name.
 */
package app.watch;

public interface ExtendedDialListener extends DialChangeListener {
}
