package unnamed;

/** A mission in the pending state, with the sizes of the status it was made from. */
public final class PendingBindArg extends BindArg {
    public PendingBindArg(BindArg status) {
        super(status);
    }
}
