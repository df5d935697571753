/*
 * Shows a confirm/cancel dialog whose title and message come from the fragment arguments under
 * "title" and "content", while button texts, button visibility, HTML parsing and the confirm
 * listener come from public fields that callers set before the view is created. onCreateView only
 * inflates the layout and looks up the views. onViewCreated then applies the texts first and the
 * argument-driven parts after them. The confirm button runs the caller's clickListener, and the
 * cancel button runs defaultClickListener.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.game.R;

import unnamed.AlertDialogContract;
import unnamed.AlertCancelClickListener;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 通用dialog
 */

public class AlertDialogFragment extends BaseDialogFragment implements AlertDialogContract {
    /**
     * Wraps the title; it is hidden as a whole when the "title" argument is missing or empty.
     */
    public View titleLayout;
    public TextView titleView;
    public TextView contentView;
    public Button cancelButton;
    public Button confirmButton;

    /**
     * A null or empty value leaves the layout's own button text in place.
     */
    public String confirmText;
    public String cancelText;

    /**
     * Both flags default to false, so a button stays GONE unless its flag is set to true before
     * onViewCreated.
     */
    public boolean showCancel;
    public boolean showConfirm;
    /**
     * When true, the "content" argument is parsed with Html.fromHtml instead of being shown as
     * plain text.
     */
    public boolean htmlEnabled  = false;

    public View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The local name shadows the contentView field, so the field is reached through
        // this.contentView.
        View contentView = inflater.inflate(R.layout.dialog_tempgroup_exist_confirm, null);
        titleView = contentView.findViewById(R.id.dialog_title);
        this.contentView = contentView.findViewById(R.id.dialog_content);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);
        confirmButton = contentView.findViewById(R.id.dialog_confirm);
        titleLayout=contentView.findViewById(R.id.rl_dialog_title);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Button texts are applied before the arguments check, so they take effect even when no
        // arguments bundle was set.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        // Without an arguments bundle, title, content, button visibility and both click listeners
        // are all left as the layout defines them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            if (TextUtils.isEmpty(title)) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }


            String content = arguments.getString("content");
            if (!TextUtils.isEmpty(content)) {
                if (htmlEnabled) {
                    contentView.setText(Html.fromHtml(content));
                } else {
                    contentView.setText(content);
                }

            } else {
                // Missing or empty content clears the text rather than keeping any placeholder
                // from the layout.
                contentView.setText("");
            }


            if (showConfirm) {
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                confirmButton.setVisibility(View.GONE);
            }
            if (showCancel) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            confirmButton.setOnClickListener(clickListener);
            // Cancel gets defaultClickListener and not clickListener, so a caller's listener only
            // ever reaches the confirm button.
            cancelButton.setOnClickListener(defaultClickListener);
        }
    }

    /**
     * Created in the field initializer with this dialog, so it exists before onViewCreated
     * attaches it.
     */
    public View.OnClickListener defaultClickListener = new AlertCancelClickListener(this);
}
