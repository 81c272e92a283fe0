package keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import na.n_2;

public class SafeKeyGenerator {
  private final na.i_2<Key, String> loadIdToSafeHash = new na.i_2<>(1000L);
  private final t.d_2<MessageDigestHolder> messageDigestPool = oa.d_2.a(10,
      new MessageDigestHolderFactory(this));

  /**
   * Lookup and store each take the lock briefly, and hashing runs outside it, so two threads may
   * compute the same key at once.
   */
  public String getSafeKey(Key key) {
    String safeKey;
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.a(key);
    }
    if (safeKey == null) {
      safeKey = computeSafeKey(key);
    }
    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.b_5(key, safeKey);
    }
    return safeKey;
  }

  private String computeSafeKey(Key key) {
    // The holder goes back to the pool in finally, even if updateDiskCacheKey throws. digest()
    // also resets the MessageDigest for its next user.
    MessageDigestHolder holder = messageDigestPool.a();
    na.l_2.a(holder);
    try {
      key.updateDiskCacheKey(holder.messageDigest);
      return n_2.a(holder.messageDigest.digest());
    } finally {
      messageDigestPool.a(holder);
    }
  }

  static final class MessageDigestHolder implements oa.d_2.c_2 {
    final MessageDigest messageDigest;
    private final oa.g_2 stateVerifier = oa.g_2.a();

    MessageDigestHolder(MessageDigest messageDigest) {
      this.messageDigest = messageDigest;
    }

    @Override
    public oa.g_2 d() {
      return stateVerifier;
    }
  }
}
