/*
 * Wraps a single raw-typed final HashMap named entries.
 */
package ble.parser;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap entries = new HashMap();
}
