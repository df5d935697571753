package unnamed;

/**
 * Adds and removes Ad listeners.
 */
public interface Registrar {
    void register(Ad listener);

    void unregister(Ad listener);
}
