package unnamed;

/** Releases {@link EntryPool.Entry} items back to a given {@link EntryPool}. */
public class PoolReleaser implements com.facebook.common.references.ResourceReleaser {
    public final EntryPool pool;
    public final EntryPool.Entry entry;

    public PoolReleaser(EntryPool pool, EntryPool.Entry entry) {
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void release(Object chunk) {
        pool.release(entry);
    }
}
