package unnamed;

/** Watches a faulted ResultTask whose error nobody read; ResultTask.getError detaches it. */
public class UnobservedErrorNotifier {
    public ResultTask task;

    public UnobservedErrorNotifier(ResultTask task) {
        this.task = task;
    }
}
