/*
 * A Stream that also carries a key of type K, fixed at construction.
 */
package app.base;

import app.stream.Stream;

import app.sources.SocialAppSwitchesSource;

public abstract class KeyedHolder<K, T> extends Stream<T> {

    public final K key;

    public KeyedHolder(@SocialAppSwitchesSource K key) {
        this.key = key;
    }
}
