package unnamed;

/** A mission in the deleted state, with the sizes of the status it was made from. */
public final class DeletedBindArg extends BindArg {
    public DeletedBindArg(BindArg status) {
        super(status);
    }
}
