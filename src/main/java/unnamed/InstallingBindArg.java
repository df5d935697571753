package unnamed;

/** A mission in the installing state, with the sizes of the status it was made from. */
public final class InstallingBindArg extends BindArg {
    public InstallingBindArg(BindArg status) {
        super(status);
    }
}
