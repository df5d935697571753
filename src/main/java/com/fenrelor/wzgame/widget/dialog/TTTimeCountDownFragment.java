package com.fenrelor.wzgame.widget.dialog;

import android.os.Bundle;
import android.view.View;

import unnamed.CancelClickListener;
import unnamed.CountDownDismissListener;
import unnamed.CountdownView;
import unnamed.DialogEventHandler;
import unnamed.FragmentTimerListener;

/**
 * Alert whose confirm button stays disabled while a count-down runs ("count_time" argument, in
 * milliseconds); the button shows its label with the seconds left and is enabled when the time is
 * up.
 */
public class TTTimeCountDownFragment extends TTAlertStyleDialogFragment {

    public final String tag = "TTTimeCountDownFragment";
    public DialogEventHandler eventHandler;
    public CountdownView countdownView;
    public CharSequence confirmLabel;

    public void setEventHandler(DialogEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(new CountDownDismissListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        long countTime = args == null ? 0 : args.getLong("count_time", 0);
        if (countTime >= 1000) {
            confirmLabel = confirmButton.getText();
            confirmButton.setEnabled(false);
            countdownView = new CountdownView(confirmButton, 1);
            countdownView.timerText = confirmLabel == null ? null : confirmLabel.toString();
            countdownView.listener = new FragmentTimerListener(this);
            countdownView.start(countTime);
        }
    }

    /** Restores the confirm label, enables the button and tells the event handler. */
    public void onCountDownFinished() {
        if (confirmButton != null) {
            confirmButton.setText(confirmLabel);
            confirmButton.setEnabled(true);
        }
        if (eventHandler != null) {
            eventHandler.onCountDownFinished(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (countdownView != null) {
            countdownView.handler.removeCallbacks(countdownView.tickRunnable);
        }
        super.onDestroyView();
    }
}
