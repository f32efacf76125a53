/*
 * A weak reference to a cache value whose equality follows the value's id. The Factory interface
 * lets WeakValueMap choose how these references are built.
 */
package app.weakcache;

import java.lang.ref.WeakReference;

import cache.CacheValue;

public final class WeakValueRef extends WeakReference<CacheValue> {
    public interface Factory {
        WeakValueRef create(CacheValue value);
    }

    public WeakValueRef(CacheValue value) {
        super(value);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (!(obj instanceof WeakReference)) {
            equal = false;
        } else {
            WeakReference other = (WeakReference)obj;
            CacheValue own = this.get();
            Object otherValue = other.get();
            // False when either referent has been cleared or when the other referent is not a
            // CacheValue.
            if (own != null && otherValue instanceof CacheValue && own.getId().equals(((CacheValue)otherValue).getId())) {
                equal = true;
            } else {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        if (this.get() != null) {
            // Uses the referent's own hash, or 0 once it has been cleared, so the hash of a stored
            // reference can change over time.
            hash = this.get().hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }
}
