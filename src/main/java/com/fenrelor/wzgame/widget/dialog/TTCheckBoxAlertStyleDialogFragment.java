/*
 * Alert variant that adds a TTCheckBox under the message, using its own default layout unless
 * "LayoutResId" is given. It reuses the base class's view lookup, adds the check box, and replaces
 * applyArguments completely. The base content rules for gravity, content colour, link handling and
 * secondary text therefore do not apply here.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.fenrelor.game.R;

import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DialogDismissClickListener;

public class TTCheckBoxAlertStyleDialogFragment extends TTAlertStyleDialogFragment {
    public TTCheckBox checkBox;

    @Override
    public int getLayoutResId() {
        if (getArguments() != null) {
            int layoutId = getArguments().getInt("LayoutResId", 0);
            if (layoutId > 0) {
                return layoutId;
            }
        }
        return R.layout.dialog_check_box_alert_comfirm;
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        if (null != secondaryClickListener && secondContentView != null) {
            secondContentView.setOnClickListener(new DialogDismissClickListener(this));
        }
    }

    @Override
    public void initViews(View view) {
        // super finds the title, content and button views first; the check box is then looked up
        // in the same inflated view.
        super.initViews(view);
        checkBox = ((TTCheckBox) view.findViewById(R.id.check_box_dialog_check_box));
    }

    @Override
    public void applyArguments(Bundle bundle) {
        String checkBoxTips = bundle.getString("checkbox_tips");
        String content = bundle.getString("content");
        // A missing "checkbox_tips" key passes null. Because TTCheckBox.setText does not change
        // visibility, a label hidden at inflation stays hidden.
        checkBox.setText(checkBoxTips);
        if (isHtmlContent) {
            contentView.setText(Html.fromHtml(content));
        } else {
            contentView.setText(content);
        }
        // Both buttons are explicitly enabled here, whatever state the layout declared.
        confirmButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }
}
