/*
 * Abstract time source whose subclasses supply the current time through now.
 */
package unnamed;

public abstract class Clock {
    public abstract long now();
}
