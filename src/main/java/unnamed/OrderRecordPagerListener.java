/*
 * Pager callback tied to an OrderRecordFragment. Page-selected events are ignored, and selectPage
 * moves the fragment's cached ViewPager to the given item.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.game.OrderRecordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRecordPagerListener implements PagerCallback {

    public final OrderRecordFragment fragment;

    public OrderRecordPagerListener(OrderRecordFragment orderRecordFragment) {
        this.fragment = orderRecordFragment;
    }

    @Override // unnamed.PagerCallback
    public void onPageSelected(int i) {
    }

    @Override // unnamed.PagerCallback
    public void selectPage(int i) {
        // The vp view must already be findable through the fragment's view cache, or the not-null
        // check throws before setCurrentItem runs.
        ViewPager viewPager = (ViewPager) this.fragment.findCachedView(R.id.vp);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp");
        viewPager.setCurrentItem(i);
    }
}
