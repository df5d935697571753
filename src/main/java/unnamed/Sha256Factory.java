package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Each create() returns a new wrapper around a fresh SHA-256 digest.
 */
public class Sha256Factory implements FactoryPool.DigestFactory {
    public Sha256Factory(DigestHolder digestHolder) {
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder.DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
