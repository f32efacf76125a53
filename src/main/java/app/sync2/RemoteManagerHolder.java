/*
 * Lazily resolves one shared RemoteManagerHolder and caches it in the lazyInstance field's value.
 * The first getInstance call loads a class by name, calls its declared instance method and keeps
 * the result if it implements this interface; otherwise it stores whatever the supplier returns, a
 * FallbackRemoteManager. Later calls return the cached value without locking.
 */
package app.sync2;

import android.util.Log;

import java.lang.reflect.Method;

import lazy.LazyValue;

public interface RemoteManagerHolder {
    LazyValue<RemoteManagerHolder> lazyInstance = new LazyValue<>(new DefaultRemoteSupplier());

    static RemoteManagerHolder getInstance() {
        LazyValue<RemoteManagerHolder> lazy = lazyInstance;
        RemoteManagerHolder instance;
        // The unlocked check skips the lock once a value is cached, and the recheck inside the
        // lock stops two racing threads from both resolving.
        if (lazy.value == null) {
            synchronized (RemoteManagerHolder.class) {
                if (lazy.value != null) {
                    instance = (RemoteManagerHolder) lazy.value;
                    return instance;
                }

                Object reflected = null;

                try {
                    ClassLoader loader = RemoteManagerHolder.class.getClassLoader();
                    Class<?> reflectClass = Class.forName("tech.palm.cloud.RemoteManager", true, loader);
                    Method instanceMethod = reflectClass.getDeclaredMethod("instance");
                    reflected = instanceMethod.invoke(reflectClass);
                } catch (Throwable e) {
                    // Any failure, including a missing class, leaves reflected null, so the
                    // fallback branch runs.
                    Log.w("LiceInfo", new StringBuilder().append("instance failed. tech.palm.cloud.RemoteManager").append(" from ").append(RemoteManagerHolder.class.getName()).toString(), e);
                }

                if (reflected instanceof RemoteManagerHolder) {
                    lazy.value = (RemoteManagerHolder) reflected;
                    Log.d("LiceInfo", new StringBuilder().append("instance successfully. ").append(reflected).append(" from ").append(RemoteManagerHolder.class.getName()).toString());
                } else {
                    lazy.value = (RemoteManagerHolder) lazy.supplier.get();
                    // Logs the rejected object, or the class name when reflection returned
                    // nothing.
                    Log.d("LiceInfo", new StringBuilder().append("using ").append(lazy.value).append(" instead of ").append(reflected == null ? "tech.palm.cloud.RemoteManager" : reflected).append(" from ").append(RemoteManagerHolder.class.getName()).toString());
                }
            }
        }

        instance = (RemoteManagerHolder) lazy.value;
        return instance;
    }

    interface RemoteListener {}

    interface RemoteCallback {}

    final class FallbackRemoteManager implements RemoteManagerHolder {
    }
}
