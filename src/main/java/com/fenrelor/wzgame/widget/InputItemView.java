/*
 * Labeled text field built from a layout holding a title, a NestEditText input and a divider,
 * configured once in the constructor from the InputItemView styleable attributes. Child views are
 * fetched through findViewCached, which memoizes findViewById by id. getContent and setEditContent
 * then read and replace the input's text.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrelor.game.R;

import java.util.HashMap;

import unnamed.StringUtils2;

/**
 * 文本输入
 */
public final class InputItemView extends ConstraintLayout {
    public InputItemView(Context context) {
        this(context, null);
    }

    public InputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputItemView(Context context, AttributeSet attrs, int delayInTouchMode) {
        super(context, attrs, delayInTouchMode);
        LayoutInflater.from(context).inflate(R.layout.item_style_insert, this);
        // Attributes are read by raw index into the styleable array, so the indices must match the
        // declared attribute order; the array is recycled before any view is touched.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        String title = arr.getString(8);
        int inputType = arr.getInteger(4, 0);
        int maxLines = arr.getInteger(3, 1);
        String hint = arr.getString(1);
        int maxLength = arr.getInteger(2, 0);
        arr.getBoolean(9, true);
        boolean focusable = arr.getBoolean(0, true);
        boolean focusableInTouchMode = arr.getBoolean(10, false);
        int toBack = arr.getColor(6, 0);
        String textContent = arr.getString(5);
        arr.recycle();

        TextView titles = findViewCached(R.id.title);
        titles.setText(title);
        ConstraintLayout container = findViewCached(R.id.input_container);
        container.setVisibility(View.VISIBLE);
        // 0 leaves the layout's line setting; 1 switches to single-line mode and larger values cap
        // the line count. The default when unset is 1, so the field is single-line unless the
        // attribute says otherwise.
        if (maxLines != 0) {
            if (maxLines == 1) {
                NestEditText view = findViewCached(R.id.input_content);
                view.setSingleLine(true);
            } else {
                NestEditText view = findViewCached(R.id.input_content);
                view.setMaxLines(maxLines);
            }
        }
        // Value 1 (numberInputType) selects numeric input, any other nonzero value plain text, and
        // 0 keeps the layout's type.
        if (inputType != 0) {
            NestEditText view = findViewCached(R.id.input_content);
            view.setInputType(inputType == numberInputType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT
            );
        }
        if (hint != null) {
            NestEditText view = findViewCached(R.id.input_content);
            view.setHint(hint);
        }
        View divider = findViewCached(R.id.divider);
        divider.setVisibility(View.VISIBLE);
        // A nonzero length replaces any existing input filters with one length filter.
        if (maxLength != 0) {
            NestEditText input_content = findViewCached(R.id.input_content);
            InputFilter.LengthFilter LengthFilter = new InputFilter.LengthFilter(maxLength);
            input_content.setFilters(new InputFilter[]{LengthFilter});
        }
        // A color of 0 means unset here, so the layout's text color stays.
        if (toBack != 0) {
            ((NestEditText) findViewCached(R.id.input_content)).setTextColor(toBack);
        }
        // Focus is requested when the focusableInTouchMode attribute is true.
        if (focusableInTouchMode) {
            ((NestEditText) findViewCached(R.id.input_content)).requestFocus();
        }
        if (textContent != null) {
            NestEditText view = findViewCached(R.id.input_content);
            view.setText(textContent);
        }
        // Turns off focus in both normal and touch mode, so the field cannot be focused for
        // editing.
        if (!focusable) {
            NestEditText input_content = findViewCached(R.id.input_content);
            input_content.setFocusable(false);
            input_content.setFocusableInTouchMode(false);
        }
    }

    public final int numberInputType = 1;
    public int textInputType;

    /**取TextView中的文本内容
     */
    public final String getContent() {
        // The Editable is passed through StringUtils2.toText and concatenated into a String.
        NestEditText input_content = findViewCached(R.id.input_content);
        Editable text = input_content.getText();
        return "" + (text != null ? StringUtils2.toText(text) : null);
    }
    /**设置默认文本，如果已定义文本内容，将被替换
     */
    public final void setEditContent(String content){
        // Replaces any text the constructor set from the text attribute.
        NestEditText input_content = findViewCached(R.id.input_content);
        input_content.setText(content);
    }
    /**
     * Maps boxed view ids to found views; created on first lookup.
     */
    public HashMap viewCache;

    // 按id缓存查找到的View
    public <T extends View> T findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A cached null counts as a miss, so an id that is not found is searched again on each
        // call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return (T) view;
    }

}
