/*
 * Forwards adapter data-set notifications to its WheelView: onChanged calls a(false) and
 * onInvalidated calls a(true).
 */
package unnamed;

import android.database.DataSetObserver;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

public class WheelViewDataSetObserver extends DataSetObserver {
    public final WheelView wheelView;

    public WheelViewDataSetObserver(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onChanged() {
        this.wheelView.a(false);
    }

    @Override
    public void onInvalidated() {
        this.wheelView.a(true);
    }
}
