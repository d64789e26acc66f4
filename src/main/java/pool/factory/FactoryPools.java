/*
 * Provides object pools that build new instances on demand and track, for Poolable objects,
 * whether each one is currently released. create wraps an androidx synchronized pool in
 * ResettingFactoryPool with a reset step that does nothing. acquire takes a pooled instance or
 * makes one from the factory and clears the flag. release sets the flag, resets the instance and
 * returns it to the backing pool.
 */
package pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // The double cast lets the single shared no-op resetter serve any T, which works because
        // it never touches its argument. maxPoolSize must be positive, or the backing pool rejects
        // it.
        return new ResettingFactoryPool<T>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter<?>) noOpResetter);
    }

    public interface Factory<T> {
        @NonNull T newInstance();
    }

    public interface Poolable {
        @NonNull PoolState getPoolState();
    }

    public static final class ResettingFactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingFactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Acquires an instance from the pool, creating one when the pool is empty.
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable objects must return a PoolState.DefaultPoolState here, or the cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        // Returns an instance to the pool.
        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            resetter.reset(instance);
            // If the backing pool is already full this returns false and the instance is dropped,
            // though it has still been marked released and reset.
            return pool.release(instance);
        }
    }
}
