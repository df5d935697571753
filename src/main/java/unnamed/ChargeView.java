package unnamed;

import android.content.DialogInterface;

/**
 * Contract of the charge tab (GameChargeFragment): the {@link GameChargeView} calls plus what the
 * form itself needs.
 */
public interface ChargeView extends GameChargeView {

    void resetPlatform();

    void resetForm();

    /** Shows the charge tip; onConfirmClick runs when the user confirms it. */
    void showChargeTip(DialogInterface.OnClickListener onConfirmClick);

    /** The form passed its checks: the order goes to the confirmation page. */
    void showChargeConfirm(ChargeOrderInfo order);
}
