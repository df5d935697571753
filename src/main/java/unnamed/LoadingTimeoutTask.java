package unnamed;

/**
 * Posted by LoadingDialogUtil when a loading dialog is shown: a dialog still showing when the
 * timeout runs out is dismissed.
 */
public final class LoadingTimeoutTask implements Runnable {
    @Override
    public void run() {
        LoadingDialogUtil.hideLoading();
    }
}
