package unnamed;

/**
 * Base contract of every screen a presenter drives (the presenters' V). It is {@link BaseView}
 * under the name the contracts use, plus a loading hint with a message. The hooks have default
 * bodies, as the screens only override those they show: loading and status hints do nothing
 * by default, and an error is shown as a toast.
 * The screen's lifecycle goes by two names: the activity and fragment bases give it as
 * provideLifecycle, the dialog base as getRequestHandle; a screen overrides one of the two and
 * the other returns it.
 */
public interface GameListView extends BaseView {

    default LifecycleProvider<?> provideLifecycle() {
        return getRequestHandle();
    }

    @Override
    default LifecycleProvider<?> getRequestHandle() {
        return provideLifecycle();
    }

    default void showLoading(String text) {
    }

    /** A message for the user; the screens show it as a toast. */
    default void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    default void hideLoading() {
    }

    @Override
    default void showStatus(String state) {
    }

    @Override
    default void showError(String error) {
        if (error != null) {
            showToast(error);
        }
    }
}
