package app.pool;

import android.util.Log;

import pools.ObjectPool;
import pools.OkHttpClientFactory;

import annotations.NotNull;

public final class ObjectPools {
    public interface Factory<T> {
        /**
         * Returns a new instance of the object.
         */
        T create();
    }

    /**
     * Called before an object is returned to the pool to clear any temporary state.
     *
     * @param <T> type of the pooled object.
     */
    public interface Resetter<T> {
        /**
         * Reset any state in the given object and make the object ready to be used again.
         *
         * @param object The object to be reset.
         */
        void reset(@NotNull T object);
    }

    public interface Poolable {
        /**
         * Returns the marker that records whether this object is currently in the pool.
         */
        @NotNull
        PoolState.Tracker getState();
    }

    /**
     * One instance serves every element type; the unchecked cast in createPool holds only because
     * reset never touches its argument.
     */
    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(@NotNull Object object) {
                    // do nothing
                }
            };

    /**
     * Returns a new SimplePool with the given pool size and factory and a resetter that does nothing.
     *
     * <p>It's the caller's responsibility to make sure the same object is not returned to the pool
     * multiple times.
     */
    @NotNull
    @SuppressWarnings("unchecked")
    public static <T> SimplePool<T> createPool(
            int maxPoolSize, @NotNull Factory<T> factory) {
        return new SimplePool<>(
                new OkHttpClientFactory<T>(maxPoolSize),
                factory,
                (Resetter<T>) noOpResetter);
    }

    public static final class SimplePool<T> implements ObjectPool<T> {
        public final ObjectPool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SimplePool(
                @NotNull OkHttpClientFactory<T> pool,
                @NotNull Factory<T> factory,
                @NotNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @NotNull
        @Override
        public T acquire() {
            T result = pool.acquire();
            // When the backing pool yields null, the factory supplies a fresh instance instead.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable objects are marked out of the pool on every acquire, whether reused or
            // newly created.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(@NotNull T instance) {
            // Marked in the pool before reset and release, even if the backing pool then returns
            // false.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().inPool = true;
            }
            // Reset runs before the object goes back, so the next acquirer never sees leftover
            // state.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
