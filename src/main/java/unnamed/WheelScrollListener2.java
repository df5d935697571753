package unnamed;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Wheel scrolled listener interface.
 * 滚轮滑动监听
 */
public interface WheelScrollListener2 {
    /**
     * Callback method to be invoked when scrolling started.
     * 滑动开始
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 滑动结束
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
