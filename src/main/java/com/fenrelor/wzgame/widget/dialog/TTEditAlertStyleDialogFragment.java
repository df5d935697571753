/*
 * Alert variant with a single-line text input whose hint, initial text, tips line, input type and
 * min/max length come from the argument bundle. applyArguments keeps the confirm button disabled
 * while the text is shorter than the minimum and shows a length counter when a maximum is set.
 * Click and text-change behaviour lives in listener objects created in bindListeners, and the
 * static accessors hand those objects the fragment's views and limits. When a suggestions list is
 * present, a right-hand arrow drawable is shown, and showSuggestions builds a dropdown popup
 * beneath the input. Each popup row is sized to the input field.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.DrawableEditText;
import com.fenrelor.wzgame.widget.roundview.RoundLinearLayout;

import java.util.List;

import unnamed.ClearTextListener;
import unnamed.DrawableToggleListener;
import unnamed.EditAlertConfirmListener;
import unnamed.EditCancelListener;
import unnamed.EditTextWatcher;
import unnamed.InputClickListener;
import unnamed.LoadingDialogUtil;
import unnamed.SuggestionClickListener;

public class TTEditAlertStyleDialogFragment extends TTAlertStyleDialogFragment {

    public DrawableEditText editInput;
    public TextView lengthView;
    public TextView tipsView;
    public View clearView;
    public PopupWindow suggestionPopup;
    /**
     * The list must be assigned before onCreateView; otherwise bindListeners adds no arrow
     * drawable.
     */
    public List<String> suggestions;
    //最小长度
    public int minLength;
    public String inputText;
    //最大长度
    public int maxLength;
    public boolean hideSoftInput;

    public static DrawableEditText getEditInput(TTEditAlertStyleDialogFragment fragment) {
        return fragment.editInput;
    }

    /**
     * Does nothing.
     */
    public static void noOp(TTEditAlertStyleDialogFragment fragment) {
    }

    public static void dismissSuggestions(TTEditAlertStyleDialogFragment fragment) {
        if (fragment.suggestionPopup != null && fragment.suggestionPopup.isShowing()) {
            fragment.suggestionPopup.dismiss();
        }
    }

    /**
     * INVISIBLE keeps the tips line's space, so the dialog height does not jump when tips are
     * cleared.
     */
    public static void clearTips(TTEditAlertStyleDialogFragment fragment) {
        if (fragment.tipsView != null) {
            fragment.tipsView.setText("");
            fragment.tipsView.setVisibility(View.INVISIBLE);
        }
    }

    public static View getClearView(TTEditAlertStyleDialogFragment fragment) {
        return fragment.clearView;
    }

    public static int getMinLength(TTEditAlertStyleDialogFragment fragment) {
        return fragment.minLength;
    }

    public static String getInputText(TTEditAlertStyleDialogFragment fragment) {
        return fragment.inputText;
    }

    public static int getMaxLength(TTEditAlertStyleDialogFragment fragment) {
        return fragment.maxLength;
    }

    public static TextView getLengthView(TTEditAlertStyleDialogFragment fragment) {
        return fragment.lengthView;
    }

    public static List getSuggestions(TTEditAlertStyleDialogFragment fragment) {
        return fragment.suggestions;
    }

    @Override
    public int getLayoutResId() {
        if (getArguments() != null) {//可以由外部传入layout资源ID。
            int layoutId = getArguments().getInt("LayoutResId", 0);
            if (layoutId > 0) {
                return layoutId;
            }
        }
        return R.layout.dialog_new_edit_alert_confirm;
    }

    @Override
    public void bindListeners() {
        editInput.setOnClickListener(new InputClickListener(this));
        confirmButton.setOnClickListener(new EditAlertConfirmListener(this));
        cancelButton.setOnClickListener(new EditCancelListener(this));
        clearView.setOnClickListener(new ClearTextListener(this));
        editInput.addTextChangedListener(new EditTextWatcher(this));
        // The right-drawable arrow and its toggle listener are added only when suggestions were
        // set before this call.
        if (suggestions != null) {
            DrawableToggleListener onRightDrawableClickListener = new DrawableToggleListener(this);
            editInput.setOnRightDrawableClickListener(onRightDrawableClickListener);
            editInput.setDrawableRight(R.mipmap.arrow_down_dark);
        }
    }

    public final void dismissSuggestionPopup() {
        if (suggestionPopup != null && suggestionPopup.isShowing()) {
            suggestionPopup.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so applyArguments has already read
        // "editIsHideSoftInput" into this field.
        if(hideSoftInput){
            LoadingDialogUtil.hideSoftInput(getActivity(),editInput);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        clearView = view.findViewById(R.id.iv_empty);
        editInput = (DrawableEditText) view.findViewById(R.id.edit_input);
        lengthView = (TextView) view.findViewById(R.id.tv_length);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        secondContentView = ((TextView) view.findViewById(R.id.dialog_content_second));
    }

    public static void showSuggestions(TTEditAlertStyleDialogFragment fragment, List<String> suggestions,
                                       DrawableEditText.OnRightDrawableClickListener listener) {
        // Any popup already showing is closed and dropped first, so only one suggestions popup
        // exists at a time.
        fragment.dismissSuggestionPopup();
        fragment.suggestionPopup = null;
        ScrollView scrollView = new ScrollView(fragment.getContext());
        RoundLinearLayout linearLayout = new RoundLinearLayout(fragment.getContext());
        // The rounded inner layout gets a 5 dp corner radius, and both containers get 1 dp of
        // padding over the gray background.
        linearLayout.getDelegate().setCornerRadius(LoadingDialogUtil.dpToPx(fragment.getContext(), 5));
        scrollView.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = LoadingDialogUtil.dpToPx(fragment.getContext(), 1);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setBackground(
                fragment.getContext().
                        getResources().
                        getDrawable(R.drawable.shape_edit_text_background_gray));
        scrollView.setBackground(fragment.getContext().
                getResources().
                getDrawable(R.drawable.shape_edit_text_background_gray));
        scrollView.setPadding(padding, padding, padding, padding);
        Context context = fragment.getContext();
        for (String suggestion : suggestions) {
            TextView textView = new TextView(context);
            textView.setTextColor(textView.getResources().getColor(R.color.gray_f_4));
            textView.setTextSize(12);
            Drawable underline = textView.getResources().getDrawable(R.drawable.shape_under_line);
            textView.setBackground(underline);
            textView.setOnClickListener(new SuggestionClickListener(fragment, suggestion, listener));
            textView.setPadding(LoadingDialogUtil.dpToPx(fragment.getContext(), 7)
                    , LoadingDialogUtil.dpToPx(fragment.getContext(), 2)
                    , 0
                    , LoadingDialogUtil.dpToPx(fragment.getContext(), 7));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(suggestion);
            // Each row takes the input's current width and height. Before the input has been laid
            // out these are 0, and the rows and popup have zero size.
            int width = fragment.editInput.getWidth();
            int height = fragment.editInput.getHeight();
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(width, height);
            linearLayout.addView(textView, lp);
        }
        int width = fragment.editInput.getWidth();
        int height = fragment.editInput.getHeight();
        int itemCount = suggestions.size();
        // The popup height equals the row count times the input height; for example, 4 suggestions
        // and a 120 px input give 480 px. The ScrollView scrolls if that is taller than the space
        // available.
        int scrollViewHeight = itemCount * height;
        fragment.suggestionPopup = new PopupWindow(scrollView, width, scrollViewHeight, false);
        // With clipping disabled, the popup may extend past the screen edges instead of being
        // pushed back inside.
        fragment.suggestionPopup.setClippingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The gravity overload of showAsDropDown exists from KITKAT; older versions use the
            // plain drop-down position.
            fragment.suggestionPopup.showAsDropDown(fragment.editInput, 0, 0, Gravity.TOP | Gravity.START);
        } else {
            fragment.suggestionPopup.showAsDropDown(fragment.editInput, 0, 0);
        }
    }

    @Override
    public void applyArguments(Bundle bundle) {
        String editHint = bundle.getString("editHint");
        inputText = bundle.getString("editText");
        String tips = bundle.getString("tips");
        int editInputType = bundle.getInt("editInputType", EditorInfo.TYPE_CLASS_TEXT);
        minLength = bundle.getInt("editMinLength", 0);
        maxLength = bundle.getInt("editMaxLength", 0);
        hideSoftInput  = bundle.getBoolean("editIsHideSoftInput",false);
        String secondaryContent = bundle.getString("secondaryContent");

        // This first enable state depends only on minLength. It is recomputed at the end, once the
        // initial text is in place.
        confirmButton.setEnabled(minLength <= 0);

        if (lengthView != null) {
            if (maxLength == 0) {
                lengthView.setVisibility(View.GONE);
            } else {
                lengthView.setVisibility(View.VISIBLE);
                // The counter is written before the initial text is set below, so at this point it
                // reflects the input's previous length.
                lengthView.setText(getString(R.string.dialog_maxlength,editInput.length(),maxLength));
            }
            if (editInput != null && maxLength > 0) {
                // The filter also applies to the setText call below. For example, maxLength 5 and
                // "editText" "abcdefg" leave "abcde" in the input.
                InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
                editInput.setFilters(filters);
            }
        }

        if (!TextUtils.isEmpty(editHint)) {
            editInput.setHint(editHint);
        }
        if (!TextUtils.isEmpty(inputText)) {
            editInput.setText(inputText);
            clearView.setVisibility(View.VISIBLE);
            editInput.setSelection(editInput.length());
            // selectAll runs after the cursor move, so the whole initial text ends up selected and
            // the first keystroke replaces it.
            editInput.selectAll();
        }
        setTips(tips);

        editInput.setInputType(editInputType);
        // 输入要求小于最小限制，不可提交
        confirmButton.setEnabled(editInput.length() < minLength ? false : true);

        if (null != secondContentView) {
            if (!TextUtils.isEmpty(secondaryContent)) {
                if (isHtmlContent) {
                    CharSequence charSequence = Html.fromHtml(secondaryContent);
                    secondContentView.setText(charSequence);
                } else {
                    if (secondContentColorRes > 0) {
                        secondContentView.setTextColor(getResources().getColor(secondContentColorRes));
                    }
                    secondContentView.setText(secondaryContent);
                }
                secondContentView.setVisibility(View.VISIBLE);
            } else {
                secondContentView.setText("");
                secondContentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty tips make the line INVISIBLE rather than GONE, keeping its space reserved.
     */
    public void setTips(CharSequence string) {
        if (this.tipsView != null) {
            if (TextUtils.isEmpty(string)) {
                this.tipsView.setVisibility(View.INVISIBLE);
            } else {
                this.tipsView.setVisibility(View.VISIBLE);
                this.tipsView.setText(string);
            }
        }
    }

}
