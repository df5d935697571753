/*
 * RadioGroup meant to keep a single selection when RadioButtons sit inside LinearLayout children.
 * addView attaches a RadioTouchListener to each RadioButton directly inside an added LinearLayout,
 * and uncheckOthers clears every RadioButton at the top level or one LinearLayout deep except the
 * given one. The checked button and change listener are kept in fields that the overrides report.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import unnamed.RadioTouchListener;

/**
 * 支持RadioButton嵌套在LinearLayout中的单选RadioGroup
 */

public class MutiRadioGroup extends RadioGroup {

    /**
     * Stored instead of being passed to super, so the base RadioGroup never calls it.
     */
    public OnCheckedChangeListener checkedChangeListener;

    /**
     * Source for getCheckedRadioButtonId; null means no selection and is reported as -1.
     */
    public RadioButton checkedButton;

    /**
     * Searches one level of nesting only: buttons deeper than a LinearLayout's direct children, or
     * inside other container types, are left as they are. Passing null unchecks all of them.
     */
    public static void uncheckOthers(MutiRadioGroup group, RadioButton otherButton) {

        RadioButton rb;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                rb = (RadioButton) view;
                if (rb != otherButton) rb.setChecked(false);
            } else if (view instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) view;
                int childCount = linearLayout.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View linearChild = linearLayout.getChildAt(j);
                    if (linearChild instanceof RadioButton) {
                        rb = (RadioButton) linearChild;
                        if (rb != otherButton) rb.setChecked(false);
                    }
                }

            }
        }

    }

    @Override
    public int getCheckedRadioButtonId() {


        return checkedButton != null ? checkedButton.getId() : -1;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public MutiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutiRadioGroup(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only buttons already inside the LinearLayout when it is added get the listener; with XML
        // inflation a layout's children are inflated before it is added, so they are covered.
        if (child instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) child;
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = linearLayout.getChildAt(i);
                if (childAt instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) childAt;
                    radioButton.setOnTouchListener(new RadioTouchListener(MutiRadioGroup.this, radioButton));
                }
            }
        }
        // Listeners are attached before the layout joins the group.
        super.addView(child, index, params);
    }
}
