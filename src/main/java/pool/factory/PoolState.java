package pool.factory;

/**
 * The state of a pooled object: released to its pool, or in use.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        /**
         * volatile, so a release on one thread is seen by the others.
         */
        public volatile boolean isReleased;
    }
}
