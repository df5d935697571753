/*
 * Generic supplier contract whose get returns an instance of T on demand.
 */
package unnamed;

public interface InstanceProvider<T> {
    T get();
}
