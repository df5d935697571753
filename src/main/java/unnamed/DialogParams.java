package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * What an alert-style dialog shows, filled in by DialogFactory and the builders and handed to the
 * dialog fragment (TTAlertStyleDialogFragment) as its arguments and listeners. Unset texts stay
 * null; both buttons, cancelling and touch-outside dismissal are on unless switched off.
 */
public class DialogParams {
    public FragmentManager fragmentManager;

    public CharSequence title;
    public CharSequence titleSub;
    /** An R.color id for the title; 0 keeps the layout's color. */
    public int titleColorRes;
    public CharSequence content;
    public CharSequence secondaryContent;
    /** An R.color id for the content; 0 keeps the layout's color. */
    public int contentColor;
    public int secondContentColor;
    /** Whether content is HTML. */
    public boolean htmlContent;
    /** Gravity of the content text (Gravity.* value); 0 keeps the layout's. */
    public int contentGravity;
    public boolean centerTitle;
    /** A custom layout for the dialog; 0 for the default one. */
    public int layoutResId;

    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean showPositiveButton = true;
    public boolean showNegationBtn = true;
    public View.OnClickListener secondaryClickListener;

    public DialogInterface.OnDismissListener dismissListener;
    public boolean cancelable = true;
    public boolean cancelableOnTouchOutside = true;
}
