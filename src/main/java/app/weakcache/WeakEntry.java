/*
 * A read-only map entry that pairs a string key with a weak reference to a cached value, used by
 * WeakValueMap to hand out entries. Equality and hashing combine the key with the reference, whose
 * own equality compares cached ids. getValue returns null once the value has been collected, and
 * setValue is unsupported.
 */
package app.weakcache;

import cache.CacheValue;

import java.util.Map;

public final class WeakEntry implements Map.Entry {
    public final String key;
    public final WeakValueRef valueRef;

    public WeakEntry(String key, WeakValueRef valueRef) {
        this.key = key;
        this.valueRef = valueRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeakEntry)) {
            return false;
        }
        WeakEntry weakEntry = (WeakEntry) obj;
        return this.key.equals(weakEntry.key) && this.valueRef.equals(weakEntry.valueRef);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return (CacheValue) this.valueRef.get();
    }

    @Override
    public final int hashCode() {
        return (this.key.hashCode() * 31) + this.valueRef.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
