package model;

/**
 * A record the listener dispatcher passes on unread; no member of it is called yet.
 */
public class CancelListener {
}
