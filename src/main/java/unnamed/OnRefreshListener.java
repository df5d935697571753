package unnamed;

/**
 * Single no-argument callback, so a lambda can implement it.
 */
public interface OnRefreshListener {
    /**
     * We need to refresh data now!
     */
    void onRefresh();
}
