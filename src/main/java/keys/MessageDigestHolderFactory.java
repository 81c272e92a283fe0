package keys;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fills SafeKeyGenerator's pool with SHA-256 digests.
 */
class MessageDigestHolderFactory implements oa.d_2.b_2<SafeKeyGenerator.MessageDigestHolder> {
    final SafeKeyGenerator generator;

    MessageDigestHolderFactory(SafeKeyGenerator generator) {
        this.generator = generator;
    }

    @Override
    public SafeKeyGenerator.MessageDigestHolder a() {
        try {
            return new SafeKeyGenerator.MessageDigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
