package unnamed;

/** A mission in the completed state, with the sizes of the status it was made from. */
public final class CompletedBindArg extends BindArg {
    public CompletedBindArg(BindArg status) {
        super(status);
    }
}
