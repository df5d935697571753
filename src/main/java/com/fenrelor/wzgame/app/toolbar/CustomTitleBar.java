package com.fenrelor.wzgame.app.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's title bar: a title in the middle, text buttons on the right, and room for custom
 * views in between. Left views line up from the left edge, right views from the right edge; the
 * title and centre views sit between them. The back button is added on the left the first time a
 * screen asks for it (getBackButton and the other left getters), so bars that never ask have none.
 */
public class CustomTitleBar extends RelativeLayout {

    private UIAlphaImageButton backButton;
    public TextView titleView;
    public final List<View> leftViews = new ArrayList<>();
    public final List<View> rightViews = new ArrayList<>();
    public final List<View> centerViews = new ArrayList<>();
    public View dividerView;
    public int titleGravity = Gravity.CENTER;
    public int textColor;

    public CustomTitleBar(Context context) {
        this(context, null, R.attr.CustomTitleBarStyle);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.CustomTitleBarStyle);
    }

    /**
     * Background and text colour come from android:background and android:textColor, in the
     * layout or in the style the defStyleAttr theme attribute points at; without them the bar is
     * transparent with dark text.
     */
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.background}, defStyleAttr, 0);
        textColor = a.getColor(0, Color.parseColor("#333333"));
        if (a.hasValue(1) && getBackground() == null) {
            setBackground(a.getDrawable(1));
        }
        a.recycle();
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The back button, added as a left view on first use; the same view as
     * {@link #getLeftButton()} and the other left getters.
     */
    public UIAlphaImageButton getBackButton() {
        if (backButton == null) {
            UIAlphaImageButton button = new UIAlphaImageButton(getContext());
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setImageDrawable(new BackArrowDrawable(textColor, dp(2)));
            button.setChangeAlphaWhenPress(true);
            int size = dp(44);
            button.setPadding(dp(12), dp(12), dp(12), dp(12));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(CENTER_VERTICAL);
            addLeftView(button, View.generateViewId(), lp);
            backButton = button;
        }
        return backButton;
    }

    public UIAlphaImageButton getBackView() {
        return getBackButton();
    }

    public UIAlphaImageButton getLeftButton() {
        return getBackButton();
    }

    public UIAlphaImageButton getLeftView() {
        return getBackButton();
    }

    public UIAlphaImageButton getLeftImageButton() {
        return getBackButton();
    }

    /**
     * Adds a view after the left views already present (the first one at the left edge).
     */
    public void addLeftView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_VERTICAL);
        }
        view.setId(viewId);
        if (leftViews.isEmpty()) {
            lp.addRule(ALIGN_PARENT_LEFT);
        } else {
            lp.addRule(RIGHT_OF, leftViews.get(leftViews.size() - 1).getId());
        }
        leftViews.add(view);
        super.addView(view, -1, lp);
        relayoutTitle();
    }

    /**
     * Unlike {@link ViewGroup#addView(View, int, ViewGroup.LayoutParams)}, the int is the id the
     * view gets: the view is added as a left view.
     */
    public void addView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        addLeftView(view, viewId, lp);
    }

    /**
     * Adds a view before the right views already present (the first one at the right edge).
     */
    public void addRightView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        view.setId(viewId);
        if (rightViews.isEmpty()) {
            lp.addRule(ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(LEFT_OF, rightViews.get(rightViews.size() - 1).getId());
        }
        rightViews.add(view);
        super.addView(view, -1, lp);
        relayoutTitle();
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return addRightTextButton(getResources().getString(stringResId), viewId);
    }

    /** A borderless text button at the right, vertically centred, in the bar's text colour. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setAllCaps(false);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_VERTICAL);
        addRightView(button, viewId, lp);
        return button;
    }

    public Button addRightText(String text, int viewId) {
        return addRightTextButton(text, viewId);
    }

    /**
     * Adds a view between the left and right views; without layout params it fills that space,
     * right of the last left view and left of the last right view, vertically centred.
     */
    public void addCustomView(View view, int viewId) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!leftViews.isEmpty()) {
            lp.addRule(RIGHT_OF, leftViews.get(leftViews.size() - 1).getId());
        }
        if (!rightViews.isEmpty()) {
            lp.addRule(LEFT_OF, rightViews.get(rightViews.size() - 1).getId());
        }
        lp.addRule(CENTER_VERTICAL);
        addCustomView(view, viewId, lp);
    }

    public void addCustomView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        view.setId(viewId);
        centerViews.add(view);
        super.addView(view, -1, lp);
    }

    /** Everything else is removed; the view fills the bar. */
    public void setCustomView(View view, int viewId) {
        reset();
        addCustomView(view, viewId, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addCenterView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        if (lp.getRules()[CENTER_IN_PARENT] == 0 && lp.getRules()[CENTER_VERTICAL] == 0) {
            lp.addRule(CENTER_VERTICAL);
        }
        addCustomView(view, viewId, lp);
    }

    public void addTitleView(View view, int viewId, RelativeLayout.LayoutParams lp) {
        addCenterView(view, viewId, lp);
    }

    /** Removes the title and every centre or custom view; left and right views stay. */
    public void clearCenterView() {
        for (View view : centerViews) {
            removeView(view);
        }
        centerViews.clear();
        if (titleView != null) {
            removeView(titleView);
            titleView = null;
        }
    }

    /** Empties the bar, back button included; the divider stays as it was set. */
    public void reset() {
        removeAllViews();
        backButton = null;
        leftViews.clear();
        rightViews.clear();
        centerViews.clear();
        titleView = null;
        if (dividerView != null) {
            super.addView(dividerView, -1, dividerView.getLayoutParams());
        }
    }

    public TextView setTitle(int resId) {
        return setTitle(getResources().getString(resId));
    }

    /** The title view is made on first use. */
    public TextView setTitle(CharSequence title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine(true);
            titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(textColor);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            super.addView(titleView, -1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            relayoutTitle();
        }
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        return titleView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** {@link Gravity#CENTER} centres the title in the bar; any other value puts it after the left views. */
    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
        relayoutTitle();
    }

    public void relayoutTitle() {
        if (titleView == null) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        lp.addRule(CENTER_IN_PARENT, 0);
        lp.addRule(RIGHT_OF, 0);
        lp.addRule(CENTER_VERTICAL);
        if ((titleGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            lp.addRule(CENTER_IN_PARENT);
            // keeps a long title clear of the buttons on both sides
            lp.leftMargin = lp.rightMargin = dp(56);
        } else {
            if (!leftViews.isEmpty()) lp.addRule(RIGHT_OF, leftViews.get(leftViews.size() - 1).getId());
            lp.leftMargin = dp(8);
            lp.rightMargin = dp(56);
        }
        titleView.setLayoutParams(lp);
    }

    /** A one-pixel line along the bottom edge. */
    public void setBackgroundDividerEnabled(boolean enabled) {
        if (enabled && dividerView == null) {
            dividerView = new View(getContext());
            dividerView.setBackgroundColor(Color.parseColor("#1F000000"));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            super.addView(dividerView, -1, lp);
        } else if (!enabled && dividerView != null) {
            removeView(dividerView);
            dividerView = null;
        }
    }

    /** A left-pointing chevron drawn with strokes in one colour. */
    public static class BackArrowDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path path = new Path();

        public BackArrowDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + b.width() * 0.65f, b.top + h * 0.15f);
            path.lineTo(b.left + b.width() * 0.30f, b.top + h * 0.5f);
            path.lineTo(b.left + b.width() * 0.65f, b.top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
