/*
 * Callbacks a presenter uses to drive a screen's toasts, loading, errors and status.
 */
package unnamed;

public interface BaseView {

     void showToast(String text);

     void hideLoading();

     void showError(String error);

     LifecycleProvider<?> getRequestHandle();

     void showStatus(String state);
}
