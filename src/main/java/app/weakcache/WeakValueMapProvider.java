/*
 * A factory whose get builds a new WeakValueMap on every call; InstanceHolder keeps one shared
 * provider so callers need not create their own.
 */
package app.weakcache;

import dagger.internal.DaggerGenerated;
import app.weakcache.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeakValueMapProvider implements Factory {
    @Override
    public final Object get() {
        return new WeakValueMap();
    }

    public static final class InstanceHolder {
        public static final WeakValueMapProvider INSTANCE = new WeakValueMapProvider();
    }
}
