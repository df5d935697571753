/*
 * Runnable wrapper that hides the shared loading dialog when run.
 */
package unnamed;

public final class DismissLoadingRunnable implements Runnable {

    @Override
    public void run() {
        LoadingDialogUtil.dismissLoading();
    }
}
