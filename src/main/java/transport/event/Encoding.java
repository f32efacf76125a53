/*
 * Immutable value wrapper around a non-null encoding name; equality and hashing use that name
 * alone.
 */
package transport.event;

import account.api.StringConcat;

import annotation.NonNull;
import annotation.Nullable;

public final class Encoding {
    public final String name;

    /**
     * Null is rejected here, so equals and hashCode can dereference name without checks.
     */
    public Encoding(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    public final boolean equals(@Nullable Object target) {
        if (this == target) {
            return true;
        } else if (!(target instanceof Encoding)) {
            return false;
        } else {
            Encoding other = (Encoding) target;
            return this.name.equals(other.name);
        }
    }

    public final int hashCode() {
        int h = 1;
        // Because h is 1, this is name.hashCode() ^ 1000003; for the name "a" (hash 97) it gives
        // 999970.
        return this.name.hashCode() ^ 1000003 * h;
    }

    @NonNull
    public final String toString() {
        return StringConcat.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
