package unnamed;

/** Watches a faulted ResultTask (a) whose error nobody read; ResultTask.getError detaches it. */
public class B {
    public ResultTask a;

    public B(ResultTask task) {
        this.a = task;
    }
}
