package unnamed;

/**
 * Contract of the reset-password screen (ResetPasswordFragment), driven by ResetPasswordPresenter.
 */
public interface ResetPasswordView extends GameListView {

    /** The verify code was sent: the get-code button counts down. */
    void startCountdown();

    void onResetSuccess();

    void showNonCancelableLoading(String message);
}
