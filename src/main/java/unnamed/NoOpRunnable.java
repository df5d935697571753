/*
 * A single shared instance of a Runnable whose run does nothing.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();


    @Override
    public final void run() {

    }


}
