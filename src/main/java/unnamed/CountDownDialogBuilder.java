/*
 * Gathers options for a countdown dialog into a CountDownDialogParams object and then shows them
 * as a TTTimeCountDownFragment. The setters write straight into the params passed to the
 * constructor, so the caller's object changes too. show() copies the text and layout values into
 * the fragment's argument Bundle, sets the listeners and cancel flags directly on the fragment,
 * and shows it through params.fragmentManager.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenrelor.wzgame.widget.dialog.TTTimeCountDownFragment;

public class CountDownDialogBuilder implements DialogBuilder {
    /**
     * The constructor always replaces this default with its argument, so a null argument leaves
     * params null.
     */
    public CountDownDialogParams params = new CountDownDialogParams();


    public CountDownDialogBuilder(CountDownDialogParams params) {
        this.params = params;
    }

    @Override
    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    @Override
    public DialogFragment show() {

        TTTimeCountDownFragment countDownFragment = new TTTimeCountDownFragment();
        // The fragment reads these keys, so a renamed key such as "NegationButtonText" would
        // silently drop that value.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", params.title);
        bundle.putCharSequence("title_sub", params.titleSub);
        bundle.putInt("titleColorRes", params.titleColorRes);
        bundle.putCharSequence("PositiveButtonText", params.positiveText);
        bundle.putCharSequence("NegationButtonText", params.negativeText);
        bundle.putCharSequence("agreementText", params.agreementText);
        bundle.putBoolean("ShowNegationBtn", params.showNegationBtn);
        bundle.putInt("content_gravity", params.contentGravity);

        bundle.putLong("count_time", params.countTime);
        int layoutResId = params.layoutResId;
        bundle.putInt("LayoutResId", layoutResId);
        // A null handler is passed on purpose, clearing any event handler the fragment has.
        countDownFragment.setEventHandler(null);

        // bind listener
        countDownFragment.setDismissListener(params.dismissListener);
        countDownFragment.setPositiveListener(params.positiveListener);
        countDownFragment.setNegativeListener(params.negativeListener);
        countDownFragment.setCancelableOnTouchOutside(params.cancelableOnTouchOutside);
        countDownFragment.setArguments(bundle);
        countDownFragment.setCancelable(params.cancelable);
        // Shown with no tag; params.fragmentManager must have been set, and the fragment is
        // returned so callers can dismiss it.
        countDownFragment.show(params.fragmentManager, null);

        return countDownFragment;
    }
}
