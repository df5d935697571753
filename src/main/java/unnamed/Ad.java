package unnamed;

/**
 * Told about the start, stop and destruction of the lifecycle it is added to.
 */
public interface Ad {
    void onStart();

    void onStop();

    void onDestroy();
}
