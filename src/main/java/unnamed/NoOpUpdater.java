package unnamed;

import java.security.MessageDigest;

/** The updater of options that live only in memory: it adds nothing to a cache key. */
public final class NoOpUpdater implements Option.Updater<Object> {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
