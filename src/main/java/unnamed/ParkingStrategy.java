package unnamed;

/**
 * How waiting threads read the time, park and unpark, with hooks around a wait (LockSupportHelper
 * is the default one).
 */
public interface ParkingStrategy {
    long now();

    void onSpin();

    void onEnter();

    void onExit();

    void onFinish();

    void park(Object blocker, long nanos);

    void unpark(Thread thread);

    Runnable wrapBlock(Runnable block);
}
