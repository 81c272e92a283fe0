/*
 * Supplies Glide's factory pool with new holders, each wrapping its own SHA-256 MessageDigest, so
 * pooled digests are not shared between concurrent users.
 */
package keys;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fills SafeKeyGenerator's pool with SHA-256 digests.
 */
class MessageDigestHolderFactory implements FactoryPools.Factory<SafeKeyGenerator.MessageDigestHolder> {
    final SafeKeyGenerator generator;

    MessageDigestHolderFactory(SafeKeyGenerator generator) {
        this.generator = generator;
    }

    @Override
    public SafeKeyGenerator.MessageDigestHolder create() {
        try {
            return new SafeKeyGenerator.MessageDigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // getInstance throws a checked exception when the algorithm is missing, and create()
            // cannot declare it, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
