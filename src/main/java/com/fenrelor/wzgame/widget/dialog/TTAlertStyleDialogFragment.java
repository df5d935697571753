/*
 * Builds a confirm/cancel alert dialog whose texts, title, colours and button visibility come from
 * the fragment's argument bundle and a few setters. onCreateView inflates the layout from
 * getLayoutResId, then calls initViews to find the views and bindListeners to attach click
 * handlers. onViewCreated later applies the arguments and calls applyArguments for the content
 * area. Subclasses override these four hooks to swap the layout and content handling. The setters
 * only take effect if called before the view is created, because their fields are read during
 * onCreateView and onViewCreated.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.game.R;

import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.LifecycleEvent;

/**
 * 基于此类进行扩展（编辑框、可勾选）
 */
public class TTAlertStyleDialogFragment extends BaseDialogFragment {
    public static final String TAG = "TTAlertStyleDialogFragment";
    /**
     * This listener is called after the fragment's own onDismiss has run. Null means no extra
     * callback.
     */
    public DialogInterface.OnDismissListener dismissListener2;
    public TextView titleView;
    public TextView titleSubView;
    public TextView contentView;
    public TextView secondContentView;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * These are colour resource ids. 0, or any non-positive value, means the layout's own text
     * colour is kept.
     */
    public int contentColorRes = 0;
    public int secondContentColorRes = 0;
    public String positiveText = "";
    public String negativeText = "";
    public boolean isHtmlContent = false;

    /**
     * These flags are recomputed in onViewCreated and then decide whether the confirm and cancel
     * buttons are VISIBLE or GONE.
     */
    public boolean positiveVisible = true;
    public boolean negativeVisible = true;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public View.OnClickListener secondaryClickListener;

    public static View.OnClickListener getSecondaryClickListener(TTAlertStyleDialogFragment fragment) {
        return fragment.secondaryClickListener;
    }

    public int getLayoutResId() {
        if (getArguments() != null) {//可以由外部传入layout资源ID。
            int layoutId = getArguments().getInt("LayoutResId", 0);
            if (layoutId > 0) {
                return layoutId;
            }
        }
        return R.layout.dialog_new_alert_confirm;
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // The secondary text only becomes clickable when setSecondaryClickListener was called
        // before onCreateView. Setting it later wires nothing.
        if (null != secondaryClickListener && secondContentView != null) {
            secondContentView.setOnClickListener(new DialogDismissClickListener(this));
        }
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setContentColor(int contentColor) {
        this.contentColorRes = contentColor;
    }

    public void setSecondContentColor(int color) {
        this.secondContentColorRes = color;
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener1) {
        this.negativeListener = listener1;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener2 = listener;
    }

    public void setHtmlContent(boolean enable) {
        this.isHtmlContent = enable;
    }

    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // initViews must run before bindListeners, since the listeners attach to the views it
        // finds. With a null parent, the root view's layout params from the XML are not applied.
        View view = inflater.inflate(getLayoutResId(), null);
        initViews(view);
        bindListeners();
        return view;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismiss handling completes before the caller's
        // listener sees the dialog.
        super.onDismiss(dialog);
        if (null != dismissListener2) {
            dismissListener2.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle baseArgs = getArguments();
        if (baseArgs != null) {
            // Missing keys fall back to the fields' current values, which are "" unless changed.
            negativeText = baseArgs.getString("NegationButtonText", negativeText);
            positiveText = baseArgs.getString("PositiveButtonText", positiveText);

            // The confirm button ends up visible either way. Only its label depends on the
            // argument; with empty text the layout's label stays.
            if (!TextUtils.isEmpty(positiveText)) {
                confirmButton.setText(positiveText);
                positiveVisible = true;
            } else {
                positiveVisible = true;
            }

            if (!TextUtils.isEmpty(negativeText)) {
                cancelButton.setText(negativeText);
                negativeVisible = true;
            } else {
                // The cancel button is shown when it has text. Without text it shows only if
                // "ShowNegationBtn" is true; for example, no text and no flag gives GONE.
                negativeVisible = baseArgs.getBoolean("ShowNegationBtn", false);
            }

            //可以配置title以及副标题（两者都能为空）
            String title = baseArgs.getString("title");
            String subtitle = baseArgs.getString("title_sub");

            // The view can be null when a custom "LayoutResId" layout lacks the id, so every
            // optional view is checked first.
            if (null != titleView) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                }
            }

            if (null != titleSubView) {
                if (TextUtils.isEmpty(subtitle)) {
                    titleSubView.setVisibility(View.GONE);
                } else {
                    titleSubView.setVisibility(View.VISIBLE);
                    titleSubView.setText(subtitle);
                }
            }

            // The content area is filled before the title colour and button visibility. Subclasses
            // that override this hook replace the content handling but still get the title and
            // button logic.
            applyArguments(baseArgs);
            //由外部指定title color
            int titleColorRes = baseArgs.getInt("titleColorRes", 0);
            // The value is treated as a colour resource id. 0 means not given, and the title
            // colour is left unchanged.
            if (titleColorRes > 0 && null != titleView) {
                titleView.setTextColor(getResources().getColor(titleColorRes));
            }

            if (positiveVisible) {
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                confirmButton.setVisibility(View.GONE);
            }

            if (negativeVisible) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    public void initViews(View view) {
        titleView = ((TextView) view.findViewById(R.id.dialog_title));
        titleSubView = ((TextView) view.findViewById(R.id.dialog_title_sub));
        contentView = ((TextView) view.findViewById(R.id.dialog_content));
        secondContentView = ((TextView) view.findViewById(R.id.dialog_content_second));
        cancelButton = ((Button) view.findViewById(R.id.dialog_cancel));
        confirmButton = ((Button) view.findViewById(R.id.dialog_confirm));
    }

    public void applyArguments(Bundle bundle) {
        String secondaryContent = bundle.getString("secondaryContent");
        if (null != contentView) {
            // A missing "content_gravity" key gives 0, which TextView widens to top-start.
            contentView.setGravity(bundle.getInt("content_gravity"));

            // Emptiness is tested on the CharSequence form. The HTML branch re-reads the value
            // with getString, so HTML content must be stored as a String.
            if (!TextUtils.isEmpty(bundle.getCharSequence("content"))) {
                if (contentColorRes > 0) {
                    contentView.setTextColor(getResources().getColor(contentColorRes));
                }
                if (isHtmlContent) {
                    String htmlStr = bundle.getString("content");
                    CharSequence charSequence = Html.fromHtml(htmlStr);
                    contentView.setText(charSequence);
                } else {
                    CharSequence charSequence = bundle.getCharSequence("content");
                    contentView.setText(charSequence);
                    // Only the plain-text path gets LinkMovementMethod, which makes URL spans in
                    // the content tappable.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                contentView.setText("");
            }
        }

        if (null != secondContentView) {
            if (!TextUtils.isEmpty(secondaryContent)) {
                // In HTML mode the secondary colour is not applied; secondContentColorRes only
                // affects plain text.
                if (isHtmlContent) {
                    CharSequence charSequence = Html.fromHtml(secondaryContent);
                    secondContentView.setText(charSequence);
                } else {
                    if (secondContentColorRes > 0) {
                        secondContentView.setTextColor(getResources().getColor(secondContentColorRes));
                    }
                    secondContentView.setText(secondaryContent);
                }
                // The secondary view is shown only when there is text. Otherwise it is cleared and
                // removed from layout with GONE.
                secondContentView.setVisibility(View.VISIBLE);
            } else {
                secondContentView.setText("");
                secondContentView.setVisibility(View.GONE);
            }
        }
    }
}
