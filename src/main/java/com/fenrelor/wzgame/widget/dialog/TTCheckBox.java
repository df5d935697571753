/*
 * Wraps a CheckBox and a text label in a horizontal LinearLayout, inflated from tt_check_box.
 * Label and button drawable come from styled attributes, with resource fallbacks. Clicks on the
 * container, the label or the box all reach the single onClick. onClick toggles the box when the
 * box itself was not clicked, recolours the label by checked state, and then forwards the click to
 * any listener set from outside.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.game.R;

public class TTCheckBox extends LinearLayout implements View.OnClickListener {
    public String text;
    public CheckBox checkBox;
    public TextView label;
    public ColorStateList checkedColor;
    public ColorStateList uncheckedColor;
    public View.OnClickListener clickListener;
    public Drawable buttonDrawable;

    public TTCheckBox(Context context) {
        // This constructor does not call initView, so checkBox and label stay null for views
        // created this way.
        super(context);
    }

    public TTCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The numeric indexes follow the order of the R.styleable.TTCheckBox array: 0 is the
        // drawable, 1 the checked colour, 2 the text and 3 the unchecked colour. Each null result
        // falls back to a resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTCheckBox, defStyle, 0);
        this.text = a.getString(2);
        this.checkedColor = a.getColorStateList(1);
        if(null == checkedColor){
            checkedColor = getResources().getColorStateList(R.color.app_style_color);
        }
        this.uncheckedColor = a.getColorStateList(3);
        if(null == uncheckedColor){
            uncheckedColor = getResources().getColorStateList(R.color.d_gray_1);
        }
        this.buttonDrawable = a.getDrawable(0);
        if(null == buttonDrawable){
            buttonDrawable = getResources().getDrawable(R.drawable.selector_guild_cb_bg);
        }
        // The TypedArray is recycled before initView, which only uses the copied fields.
        a.recycle();
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TTCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TTCheckBox, defStyleAttr, defStyleRes);
        this.text = a.getString(2);
        this.checkedColor = a.getColorStateList(1);
        if(null == checkedColor){
            checkedColor = getResources().getColorStateList(R.color.app_style_color);
        }
        this.uncheckedColor = a.getColorStateList(3);
        if(null == uncheckedColor){
            uncheckedColor = getResources().getColorStateList(R.color.d_gray_1);
        }
        this.buttonDrawable = a.getDrawable(0);
        if(null == buttonDrawable){
            buttonDrawable = getResources().getDrawable(R.drawable.selector_guild_cb_bg);
        }
        a.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        // super is used to avoid this class's setOnClickListener override, which touches checkBox
        // while it is still null here.
        super.setOnClickListener(this);
        inflate(context, R.layout.tt_check_box, this);
        setOrientation(HORIZONTAL);

        checkBox = (CheckBox) findViewById(R.id.widget_tt_check_box);
        checkBox.setButtonDrawable(buttonDrawable);
        checkBox.setOnClickListener(this);

        label = (TextView) findViewById(R.id.widget_check_box_text);
        // Without attribute text the label is GONE. A later setText changes the text but does not
        // make the label visible.
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(GONE);
        } else {
            label.setText(text);
            label.setVisibility(VISIBLE);
        }
        label.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so only clicks on the
        // container or label need a manual toggle. Toggling again would undo the user's tap.
        if (v.getId() != R.id.widget_tt_check_box) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        if (label != null) {
            if (checkBox.isChecked()) {
                // The label colour is only set here and in setChecked, not in initView, so it
                // keeps the layout colour until the first click or setChecked call.
                label.setTextColor(checkedColor);
            } else {
                label.setTextColor(uncheckedColor);
            }
        }
        if (this.clickListener != null) {
            // The external listener receives the child view actually clicked (box, label or
            // container), not necessarily this view.
            clickListener.onClick(v);
        }
    }

    public void setChecked(boolean isChecked) {
        if (checkBox != null) checkBox.setChecked(isChecked);
        if (label != null) {
            if (checkBox.isChecked()) {
                label.setTextColor(checkedColor);
            } else {
                label.setTextColor(uncheckedColor);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (!this.isClickable()) {
            this.setClickable(true);
        }
        // The caller's listener is stored, and this view stays the registered handler, so toggle
        // and recolour always run before it.
        this.clickListener = l;
        checkBox.setOnClickListener(this);
    }

    public void setText(String tips) {
        if (label != null) {
            label.setText(tips);
        }
    }

}
