package pool.factory;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * Counts Items built in this test. JUnit makes a new test instance per test, so each test
     * starts at 0.
     */
    int built;

    /**
     * Inner class, so that Item::new counts into this test's field.
     */
    class Item implements FactoryPools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        Item() {
            built++;
        }

        public PoolState getPoolState() {
            return state;
        }
    }

    // Builds when empty, reuses a released object, marks it in use or released
    @Test
    public void reusesReleasedAndBuildsWhenEmpty() {
        Pools.Pool<Item> pool = FactoryPools.create(2, Item::new);
        Item a = pool.acquire();
        assertFalse(a.state.isReleased);
        assertTrue(pool.release(a));
        assertTrue(a.state.isReleased);
        assertSame(a, pool.acquire());
        assertFalse(a.state.isReleased);
        // The pool is empty once a is taken again, so a second Item is built.
        assertNotSame(a, pool.acquire());
        assertEquals(2, built);
    }

    // Rules: a full pool declines the extra object, which still reads released and is not handed out again
    @Test
    public void fullPoolDeclinesExtra() {
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item a = pool.acquire(), b = pool.acquire();
        assertTrue(pool.release(a));
        // Capacity 1 is already taken by a, so b is declined.
        assertFalse(pool.release(b));
        assertTrue(b.state.isReleased);
        assertSame(a, pool.acquire());
        Item c = pool.acquire();
        // c is the third Item built, because a declined b is never handed out.
        assertNotSame(b, c);
        assertEquals(3, built);
    }
}
