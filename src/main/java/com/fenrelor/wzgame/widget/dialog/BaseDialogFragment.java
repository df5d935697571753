package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenrelor.game.R;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * Base for the app's dialogs: applies DialogStyle and the touch-outside setting, and guards
 * dismiss.
 */
public class BaseDialogFragment extends RxDialogFragment {

    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Applied in onActivityCreated, so changes must be made before then.
     */
    public boolean cancelableOnTouchOutside = true;

    public void setCancelableOnTouchOutside(boolean cancel) {
        this.cancelableOnTouchOutside = cancel;
    }

    @Override
    public void dismiss() {
        // Dismisses only a dialog that exists and is showing. Otherwise it does nothing.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment is shown as a dialog, since getDialog() would be null otherwise.
        getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    /**
     * RxDialogFragment's own step (its lifecycle event and the framework's super call), for
     * subclasses that skip an intermediate override.
     */
    public final void rxOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment skips its internal dismiss once the view is destroyed. The listener
        // always receives getDialog(), not the dialog argument.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
        }
    }
}
