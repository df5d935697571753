package unnamed;

/**
 * Progress of a download mission: bytes downloaded so far, total bytes (-1 when unknown) and
 * whether the body comes chunked. Subclasses name the mission's state.
 */
public class BindArg {
    public long downloaded;
    public long total;
    public boolean flag;

    public BindArg(long downloaded, long total, boolean flag) {
        this.downloaded = downloaded;
        this.total = total;
        this.flag = flag;
    }

    /** Copies the sizes and flag of another status. */
    public BindArg(BindArg status) {
        this(status.downloaded, status.total, status.flag);
    }
}
