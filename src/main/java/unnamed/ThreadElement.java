package unnamed;

public final class ThreadElement extends ThreadContext {
    public final Thread thread;

    /**
     * thread must not be null, and getThread returns it unchanged.
     */
    public ThreadElement(Thread thread) {
        super();
        if (thread == null) {
            NullChecks.throwNullParameter("thread");
            throw null;
        }
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
