/*
 * Time provider returning wall-clock milliseconds since the Unix epoch, shared through INSTANCE.
 */
package unnamed;

public class SystemClock2 implements TimeProvider {
    public final static SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
