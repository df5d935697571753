/*
 * A parking strategy that uses the real clock and LockSupport directly. Every hook is a no-op, and
 * blocks are returned unwrapped.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class LockSupportHelper implements ParkingStrategy {

    /**
     * One shared instance; the class holds no state.
     */
    public static final LockSupportHelper INSTANCE;

    static {
        INSTANCE = new LockSupportHelper();
    }

    public long now() {
        // Returns nanoTime, which is only good for measuring intervals, not for the wall-clock
        // time.
        return System.nanoTime();
    }

    public void onSpin() {
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onFinish() {
    }

    public void park(Object blocker, long nanos) {
        // May return before the timeout on unpark, an interrupt or a spurious wakeup, so callers
        // must recheck their condition.
        LockSupport.parkNanos(blocker, nanos);
    }

    public void unpark(Thread thread) {
        LockSupport.unpark(thread);
    }

    public Runnable wrapBlock(Runnable block) {
        return block;
    }
}
