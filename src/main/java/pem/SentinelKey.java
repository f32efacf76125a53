package pem;

public final class SentinelKey {

    // All instances are equal to each other.
    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof SentinelKey)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance returns the same hash, which matches equals treating all instances as equal.
     */
    @Override
    public final int hashCode() {
        return 32;
    }
}
