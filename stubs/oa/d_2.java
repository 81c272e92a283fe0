package oa;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Stand-in: Glide's object pools under their short names; b_2 makes an object, c_2 is a pooled one.
 */
public final class d_2 {
    private d_2() {
    }

    public interface b_2<T> {
        T a();
    }

    public interface c_2 extends FactoryPools.Poolable {
        g_2 d();

        @Override
        default StateVerifier getVerifier() {
            return d().verifier;
        }
    }

    /** A thread-safe pool of at most size objects, made by factory when the pool is empty. */
    public static <T extends c_2> t.d_2<T> a(int size, b_2<T> factory) {
        return new t.d_2<>(FactoryPools.threadSafe(size, factory::a));
    }
}
