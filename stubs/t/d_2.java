package t;

import androidx.core.util.Pools;

/**
 * Stand-in: androidx's object pool under its short name; a() acquires, a(item) releases.
 */
public final class d_2<T> {
    private final Pools.Pool<T> pool;

    public d_2(Pools.Pool<T> pool) {
        this.pool = pool;
    }

    public T a() {
        return pool.acquire();
    }

    public boolean a(T item) {
        return pool.release(item);
    }
}
