/*
 * FrameLayout that wraps a TTRecyclerView with a linear layout manager and, in its default form, a
 * pull-to-refresh container. A styled attribute read at construction picks the form: the value 1
 * builds a bare list in code, and any other value inflates a layout holding both the list and a
 * SwipeRefreshLayout. The refresh methods act on the swipe container and do nothing when it is
 * absent. The adapter, item decorations, padding, empty view and load-more scroll listeners are
 * all passed through to the recycler view.
 */
package com.fenrelor.wzgame.mvp.dataList;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrelor.core.R;
import com.fenrelor.core.widget.WrapContentLinearLayoutManager;
import com.fenrelor.core.widget.list.TTDataListOnLoadMoreListener;
import com.fenrelor.core.widget.recycler.TTRecyclerView;

import unnamed.DataListRefreshListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshableListView;
import unnamed.ResourceUtils;

public class TTDataListView extends FrameLayout implements RefreshableListView {

    public TTRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public OnRefreshListener refreshListener;

    public TTDataListView(Context context) {
        this(context, null);
    }

    public TTDataListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTDataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs,
                com.fenrelor.game.R.styleable.TTDataListView, defStyleAttr, 0);
        // Reads index 0 of the TTDataListView styleable with a default of 2, so an unset attribute
        // selects the swipe-refresh form.
        int orientation = mTypedArray.getInt(0, 2);
        mTypedArray.recycle();
        if(orientation == 1){
            // The bare form passes this view's attrs and style to the recycler view and leaves
            // swipeRefreshLayout null.
            recyclerView = new TTRecyclerView(context, attrs, defStyleAttr);
            recyclerView.setId(R.id.v_tt_data_list);
            layoutManager = new com.fenrelor.core.widget.WrapContentLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            addView(recyclerView);
        } else {
            // Attaches the inflated layout to this view, so the list and the container can be
            // found by id right after.
            LayoutInflater.from(context).inflate(R.layout.d_widget_tt_data_list_view, this, true);
            recyclerView = this.findViewById(R.id.v_tt_data_list);
            swipeRefreshLayout = this.findViewById(R.id.v_swipe_container);
            layoutManager = new WrapContentLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            swipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(com.fenrelor.game.R.color.app_style_color),
                    ResourceUtils.getColor(com.fenrelor.game.R.color.app_sub_style_color));

            // 设置下拉刷新监听
            swipeRefreshLayout.setOnRefreshListener(new DataListRefreshListener(this));
            // Pull-to-refresh starts disabled; setOnRefreshDataListener turns it on.
            setRefreshEnable(false);
        }
        recyclerView.setItemAnimator(null);//去掉动画
    }

    @Override
    public TTRecyclerView getRecyclerView(){
        // Falls back to a lookup by id if the field is null; the constructor sets it in both
        // forms.
        if(recyclerView == null){
            recyclerView = findViewById(R.id.v_tt_data_list);
        }
        return recyclerView;
    }
    public SwipeRefreshLayout getSwipeRefreshLayout(){
        // Looks the container up by id when the field is null, as it is in the bare form.
        if(swipeRefreshLayout == null){
            swipeRefreshLayout = findViewById(R.id.v_swipe_container);
        }
        return swipeRefreshLayout;
    }
    @Override
    public void addItemDecoration(RecyclerView.ItemDecoration decor){
        recyclerView.addItemDecoration(decor);
    }

    /**
     * Returns 0 when the layout manager is not a LinearLayoutManager. With one, it returns the
     * first visible position, which is RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    public int getFirstVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager){
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            return firstVisibleItemPosition;
        }
        return 0;
    }

    public void setListPadding(int left, int top, int right, int bottom){
        // Turning off clip-to-padding lets items scroll through the padding area instead of being
        // cut at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * Has no effect in the bare form, which has no swipe container.
     */
    public void setRefreshEnable(boolean enable){
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void setListAdapter(RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }
    public void setEmptyView(View emptyView){
        recyclerView.setEmptyView(emptyView);
    }

    public void setOnLoadMoreListener(TTDataListOnLoadMoreListener listener) {
        // Adds rather than replaces, so each call registers another scroll listener.
        recyclerView.addOnScrollListener(listener);
    }
    @Override
    public void reset() {
        // Shows the refresh spinner without clearing the list, and does nothing without a swipe
        // container.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setOnRefreshDataListener(OnRefreshListener listener) {
        // Enables pull-to-refresh and stores the listener only when a swipe container exists. In
        // the bare form the listener is dropped.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(true);
            refreshListener = listener;
        }
    }

    @Override
    public void setRefreshFinish() {
        // Hides the refresh spinner, whether it was started by a pull or by reset.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
