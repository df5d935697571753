// Stand-in for com.lljjcoder.style.citypickerview.widget.wheel.WheelView (citypickerview, not
// served): a vertical wheel that shows the adapter's items around the current one, the current one
// in the middle row; dragging up or down turns it one row at a time.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private int visibleItems = 5;
    private int currentItem;
    private WheelViewAdapter viewAdapter;
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            a(false);
        }

        @Override
        public void onInvalidated() {
            a(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(observer);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(observer);
        a(true);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        a(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects item index; out of range indexes are ignored. */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (index < 0 || index >= count || index == currentItem && getChildCount() > 0) return;
        int old = currentItem;
        currentItem = index;
        a(false);
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) listener.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    /** Rebuilds the rows from the adapter; with reset the rows' cached views are dropped first. */
    public void a(boolean reset) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) old[i] = ((FrameLayout) getChildAt(i)).getChildAt(0);
        removeAllViews();
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            FrameLayout row = new FrameLayout(getContext());
            int index = first + i;
            if (index >= 0 && index < count) {
                View convert = reset || i >= old.length ? null : old[i];
                if (convert != null && convert.getParent() != null) ((FrameLayout) convert.getParent()).removeView(convert);
                View item = viewAdapter.getItem(index, convert, row);
                if (item != null) {
                    if (item.getParent() != null) ((android.view.ViewGroup) item.getParent()).removeView(item);
                    item.setAlpha(index == currentItem ? 1f : 0.4f);
                    row.addView(item);
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            // Each move here jumps whole rows at once, with no scroll animation and no fling,
            // unlike the library wheel, which scrolls smoothly and keeps turning after a fling.
            case MotionEvent.ACTION_MOVE:
                float rowHeight = getHeight() / (float) Math.max(1, visibleItems);
                float dy = event.getY() - lastY;
                if (rowHeight > 0 && Math.abs(dy) >= rowHeight) {
                    int rows = (int) (dy / rowHeight);
                    int target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem - rows));
                    lastY += rows * rowHeight;
                    setCurrentItem(target);
                }
                return true;
            default:
                return true;
        }
    }
}
