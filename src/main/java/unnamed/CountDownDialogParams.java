package unnamed;

import android.content.DialogInterface;

/**
 * What the count-down alert (TTTimeCountDownFragment, built by CountDownDialogBuilder) shows: the
 * alert's {@link DialogParams} plus how long its confirm button stays disabled.
 */
public class CountDownDialogParams extends DialogParams {
    /** Milliseconds the confirm button waits; below 1000 there is no count-down. */
    public long countTime;
    /** An agreement line for layouts that have one; null for none. */
    public CharSequence agreementText;
    public DialogInterface.OnCancelListener cancelListener;
}
