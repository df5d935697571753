/*
 * Pool factory for MessageDigest objects; the constructor argument is not kept.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Each create() returns a fresh SHA-256 digest.
 */
public class Sha256Factory implements FactoryPools.Factory {
    public Sha256Factory(SafeKeyGenerator digestHolder) {
    }

    @Override
    public Object create() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so create keeps the factory's
            // signature.
            throw new RuntimeException(e);
        }
    }
}
