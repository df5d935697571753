/*
 * Collects dialog settings in a DialogParams and turns them into a TTAlertStyleDialogFragment
 * shown through the params' fragment manager. The two button setters only write into the shared
 * params and return this for chaining. show() reads the params once, when it is called. Text,
 * title colour resource, layout, flags and gravity go into the argument Bundle, while colours,
 * HTML content and listeners are handed to the fragment through setters.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenrelor.wzgame.widget.dialog.TTAlertStyleDialogFragment;

public class AlertDialogBuilder implements DialogBuilder {

    /**
     * Replaced by the constructor's argument, so this default instance is never the one used.
     */
    public DialogParams builder = new DialogParams();

    /**
     * The params object is stored by reference, so changes the caller makes to it before show()
     * still reach the dialog.
     */
    public AlertDialogBuilder(DialogParams builder) {
        this.builder = builder;
    }

    @Override
    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.positiveText = text;
        builder.positiveListener = listener;

        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.negativeText = text;
        builder.negativeListener = listener;

        return this;
    }

    @Override
    public DialogFragment show() {

        TTAlertStyleDialogFragment alertStyleDialogFragment = new TTAlertStyleDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", builder.title);
        bundle.putCharSequence("title_sub", builder.titleSub);
        bundle.putCharSequence("content", builder.content);
        bundle.putCharSequence("secondaryContent", builder.secondaryContent);

        bundle.putInt("titleColorRes", builder.titleColorRes);

        bundle.putCharSequence("PositiveButtonText", builder.positiveText);
        bundle.putCharSequence("NegationButtonText", builder.negativeText);

        bundle.putInt("LayoutResId", builder.layoutResId);

        bundle.putBoolean("ShowNegationBtn", builder.showNegationBtn);

        bundle.putInt("content_gravity", builder.contentGravity);
        // These values are handed directly to the fragment object rather than stored in its
        // arguments.
        alertStyleDialogFragment.setContentColor(builder.contentColor);
        alertStyleDialogFragment.setSecondContentColor(builder.secondContentColor);
        alertStyleDialogFragment.setHtmlContent(builder.htmlContent);

        alertStyleDialogFragment.setSecondaryClickListener(builder.secondaryClickListener);

        alertStyleDialogFragment.setPositiveListener(builder.positiveListener);
        alertStyleDialogFragment.setNegativeListener(builder.negativeListener);
        alertStyleDialogFragment.setCancelableOnTouchOutside(builder.cancelableOnTouchOutside);
        alertStyleDialogFragment.setDismissListener(builder.dismissListener);

        // Arguments are attached before show() so they are in place when the fragment manager adds
        // the fragment.
        alertStyleDialogFragment.setArguments(bundle);
        alertStyleDialogFragment.setCancelable(builder.cancelable);

        // No tag is registered, so the returned fragment is the caller's handle for dismissing the
        // dialog later.
        alertStyleDialogFragment.show(builder.fragmentManager, null);

        return alertStyleDialogFragment;
    }
}
