/*
 * Builds one TextView tab per page title of a ViewPager's adapter inside a horizontal scroll view,
 * and listens to that pager's page changes. Scroll callbacks record the current page and its
 * fraction, scroll the strip and request a redraw; onDraw then slides the underline between the
 * current tab's centre and the next one's. setViewPager must come first, since updateTabs reads
 * the adapter through it; updateTabs must run again when the pages change, and the width and
 * padding setters call it themselves.
 */
package com.fenrelor.wzgame.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrelor.game.R;

/**
 * Scrollable tab strip for a ViewPager: one tab per page title, the selected one coloured, with an
 * underline that follows the pager while it scrolls. A tab click shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tabs in page order; onDraw and updateTabColors find a page's tab by child index
     * and cast it to TextView, so children should only come from updateTabs.
     */
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * The page whose tab is coloured and underlined; updateTabs pulls it back into range when
     * pages are removed.
     */
    public int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next page, set by onPageScrolled;
     * onDraw uses it to slide the underline.
     */
    public float currentOffset;
    /** Fixed tab width in pixels, 0 to size tabs by their text. */
    public int tabWidth;
    /** Left and right padding of each tab, in pixels. */
    public float tabPadding;
    public int selectedColor;
    public int normalColor;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorHeight;
    public int indicatorWidth;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A scroll view skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // WRAP_CONTENT width lets the tab row grow wider than the view so it can scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels; at density 2 the padding is 24px and the
        // underline 32px wide and 4px high.
        tabPadding = 12 * density;
        indicatorHeight = (int) (2 * density);
        indicatorWidth = (int) (16 * density);
        selectedColor = ContextCompat.getColor(context, R.color.app_style_color);
        normalColor = ContextCompat.getColor(context, R.color.new_deep_gray);
        // The paint takes selectedColor once here; setting selectedColor later does not recolour
        // the underline.
        indicatorPaint.setColor(selectedColor);
    }

    public void setTabWidthOrigin(int widthPx) {
        tabWidth = widthPx;
        updateTabs();
    }

    public float getTabPadding() {
        return tabPadding;
    }

    public void setTabPadding(float paddingPx) {
        tabPadding = paddingPx;
        updateTabs();
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so it no longer moves this strip.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        // Removing first keeps a repeated call with the same pager from registering this listener
        // twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        currentTab = pager.getCurrentItem();
        updateTabs();
    }

    /** Rebuilds the tabs from the pager adapter's titles; call after the pages change. */
    public void updateTabs() {
        // The old tabs are cleared even when there is no adapter, which leaves the strip empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null title gives an empty tab, so the tab count still equals the page count.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // A tabWidth of 0 or less sizes each tab by its text and padding.
            int width = tabWidth > 0 ? tabWidth : LinearLayout.LayoutParams.WRAP_CONTENT;
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // With 3 pages a currentTab of 5 becomes 2; with no pages it becomes 0, and onDraw then
        // finds no tab and draws nothing.
        if (currentTab >= adapter.getCount()) currentTab = Math.max(adapter.getCount() - 1, 0);
        updateTabColors();
    }

    public void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? selectedColor : normalColor);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // keeps the current tab roughly centred
            int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Tabs near the start give a negative target, which is held at 0.
            scrollTo(Math.max(target, 0), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Colours change only when a page is selected, not on every scroll step.
        updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        // With centres 50 and 150 and an offset of 0.25 the underline centre is 75; the last tab
        // has no next one and keeps its own centre.
        if (next != null && currentOffset > 0) {
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * currentOffset;
        }
        // The underline sits on the view's bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
