/*
 * Reads the tab index from the clicked view's tag, then either switches tabs and selects the page,
 * or, for the tab already shown, reports it as selected again.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.tab.CommonTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final CommonTabLayout layout;

    public TabClickListener(CommonTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer tab index; any other tag fails here.
        int intValue = ((Integer) view.getTag()).intValue();
        if (CommonTabLayout.getCurrentTab(this.layout) != intValue) {
            this.layout.setCurrentTab(intValue);
            // The listener is cast to OrderRecordPagerListener, so another listener type throws.
            if (CommonTabLayout.getTabListener(this.layout) != null) {
                ((OrderRecordPagerListener) CommonTabLayout.getTabListener(this.layout)).selectPage(intValue);
            }
        } else if (CommonTabLayout.getTabListener(this.layout) != null) {
            ((OrderRecordPagerListener) CommonTabLayout.getTabListener(this.layout)).onPageSelected(intValue);
        }
    }
}
