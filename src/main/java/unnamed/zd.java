package unnamed;

/**
 * A lifecycle that listeners are added to (a) and removed from (b).
 */
public interface zd {
    void a(Ad listener);

    void b(Ad listener);
}
