package unnamed;

/** A mission in the waiting state, with the sizes of the status it was made from. */
public final class WaitingBindArg extends BindArg {
    public WaitingBindArg(BindArg status) {
        super(status);
    }
}
