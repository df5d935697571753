package unnamed;

/**
 * Tells each added listener that it has started; removing a listener does nothing.
 */
public class StartStopObserver implements zd {

    /**
     * No reference to the listener is kept, so nothing can stop it later.
     */
    @Override
    public void a(Ad listener) {
        // on start
        listener.onStart();
    }

    @Override
    public void b(Ad listener) {

    }
}
