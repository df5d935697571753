package unnamed;

public final class DisabledCachePolicy extends CachePolicy {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isAllowed(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean isAllowedFor(boolean isRemote, DataSource dataSource, EncodingMode encodingMode) {
        return false;
    }

    @Override
    public boolean canDecodeCached() {
        return false;
    }
}
