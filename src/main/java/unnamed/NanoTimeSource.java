/*
 * Clock reading System.nanoTime, monotonic rather than wall-clock time; one shared instance.
 */
package unnamed;

public final class NanoTimeSource extends Clock {

    public static final NanoTimeSource instance = new NanoTimeSource();

    public long now() {
        return System.nanoTime();
    }
}
