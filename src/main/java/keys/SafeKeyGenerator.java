/*
 * Turns Glide cache keys into SHA-256 hex strings and remembers up to 1000 results in an LRU
 * cache. Digests come from a thread-safe pool holding up to 10 reusable holders, so concurrent
 * callers each hash with their own MessageDigest. Lookup and store each take the cache lock
 * separately, and the hashing happens between them.
 */
package keys;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class SafeKeyGenerator {
  private final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000L);
  private final Pools.Pool<MessageDigestHolder> messageDigestPool = FactoryPools.threadSafe(10,
      new MessageDigestHolderFactory(this));

  public String getSafeKey(Key key) {
    String safeKey;
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    // The cache lock is not held while hashing, so two threads that miss on the same key may both
    // compute and store it.
    if (safeKey == null) {
      safeKey = computeSafeKey(key);
    }
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }
    return safeKey;
  }

  private String computeSafeKey(Key key) {
    MessageDigestHolder holder = messageDigestPool.acquire();
    Preconditions.checkNotNull(holder);
    try {
      key.updateDiskCacheKey(holder.messageDigest);
      // digest() also resets the MessageDigest, so the holder is clean when it goes back to the
      // pool.
      return Util.sha256BytesToHex(holder.messageDigest.digest());
    } finally {
      messageDigestPool.release(holder);
    }
  }

  static final class MessageDigestHolder implements FactoryPools.Poolable {
    final MessageDigest messageDigest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    MessageDigestHolder(MessageDigest messageDigest) {
      this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
      return stateVerifier;
    }
  }
}
