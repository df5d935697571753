/*
 * setTabData builds one equally weighted TextView per title and re-applies the selection through
 * setCurrentTab. That method recolours the tabs and triggers a redraw, and onDraw paints the
 * underline centred under the child at currentTab. Clicks go to a TabClickListener, and the static
 * getters expose the current index and the listener.
 */
package com.fenrelor.wzgame.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrelor.game.R;

import java.util.List;

import unnamed.PagerCallback;
import unnamed.TabClickListener;

/**
 * A row of equally wide text tabs, not tied to a ViewPager: the selected tab is coloured and
 * underlined, and clicks are reported to the tab listener.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Not bounds-checked; getChildAt returns null for an index out of range, so onDraw then draws
     * nothing.
     */
    public int currentTab;
    public PagerCallback tabListener;
    public int selectedColor;
    public int normalColor;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorHeight;
    public int indicatorWidth;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this call the underline would not be
        // painted.
        setWillNotDraw(false);
        selectedColor = ContextCompat.getColor(context, R.color.app_style_color);
        normalColor = ContextCompat.getColor(context, R.color.gray_999999);
        indicatorPaint.setColor(selectedColor);
        float density = getResources().getDisplayMetrics().density;
        // A 2dp by 20dp underline, truncated to pixels: density 3 gives 6 by 60.
        indicatorHeight = (int) (2 * density);
        indicatorWidth = (int) (20 * density);
    }

    public static int getCurrentTab(CommonTabLayout layout) {
        return layout.currentTab;
    }

    public static PagerCallback getTabListener(CommonTabLayout layout) {
        return layout.tabListener;
    }

    public void setOnTabSelectListener(PagerCallback listener) {
        tabListener = listener;
    }

    /** One tab per title; each tab's tag is its index. */
    public void setTabData(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTag(i);
            tab.setOnClickListener(new TabClickListener(this));
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the old index when it is still in range and otherwise clamps to the last tab; with
        // no titles the index becomes 0. Example: index 4 with 3 titles becomes 2.
        setCurrentTab(Math.min(currentTab, Math.max(titles.size() - 1, 0)));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child position i is compared with index, which matches the tag indexes set in
            // setTabData.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? selectedColor : normalColor);
            }
        }
        // Forces a redraw so the underline moves to the new tab.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) return;
        // Example: a tab from 120 to 240 with a 60 px indicator gets an underline from 150 to 210
        // at the bottom edge.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
