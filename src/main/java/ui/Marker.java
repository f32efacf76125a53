package ui;

/** Marker interface without members. */
public interface Marker<T> {
}
