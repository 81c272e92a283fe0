package na;

import com.bumptech.glide.util.LruCache;

/**
 * Stand-in: Glide's LRU cache under its short name; a is get, b_5 is put.
 */
public class i_2<K, V> extends LruCache<K, V> {
    public i_2(long size) {
        super(size);
    }

    public V a(K key) {
        return get(key);
    }

    public V b_5(K key, V value) {
        return put(key, value);
    }
}
