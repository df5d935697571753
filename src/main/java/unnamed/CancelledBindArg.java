package unnamed;

/** A mission that stopped, with the sizes reached and the reason it stopped. */
public final class CancelledBindArg extends BindArg {
    public final Throwable reason;

    public CancelledBindArg(BindArg status, Throwable reason) {
        super(status);
        this.reason = reason;
    }
}
