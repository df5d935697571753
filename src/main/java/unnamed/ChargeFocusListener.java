/*
 * Focus listener for the four inputs on the charge page. It records an analytics event when a
 * field gains focus. Each shared instance carries a type code from 0 to 3, for account, amount, QQ
 * and remark, and onFocusChange picks the event by that code. Every event passes the charge main
 * page string first and the field's own click string as the extra, both read through
 * ResourceUtils.
 */
package unnamed;

import android.view.View;

import com.fenrelor.game.R;

public final class ChargeFocusListener implements View.OnFocusChangeListener {
    public static final ChargeFocusListener accountListener = new ChargeFocusListener(0);
    public static final ChargeFocusListener amountListener = new ChargeFocusListener(1);
    public static final ChargeFocusListener qqListener = new ChargeFocusListener(2);
    public static final ChargeFocusListener remarkListener = new ChargeFocusListener(3);
    /**
     * Fixed per instance, so one listener always reports the same field.
     */
    public final int type;

    public ChargeFocusListener(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String string;
        // Losing focus records nothing. A type outside 0..3 can come only through the public
        // constructor; it falls to default, where throw null raises a NullPointerException.
        switch (this.type) {
            case 0:
                if (hasFocus) {
                    string = ResourceUtils.getString(R.string.Charge_Main_Page);

                    SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Charge_Account_Input_Click));
                }
                break;
            case 1:
                if (hasFocus) {
                    string = ResourceUtils.getString(R.string.Charge_Main_Page);

                    SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Charge_Amount_Input_Click));
                }
                break;
            case 2:
                if (hasFocus) {
                    string = ResourceUtils.getString(R.string.Charge_Main_Page);

                    SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Charge_QQ_Input_Click));
                }
                break;
            case 3:
                if (hasFocus) {
                    string = ResourceUtils.getString(R.string.Charge_Main_Page);

                    SimpleCacheHelper.recordEventWithExtra(string, ResourceUtils.getString(R.string.Charge_Remarknote_Input_Click));
                }
                break;
            default:
                throw null;
        }
    }
}
