/*
 * Listens for layout changes of the home screen and shows or hides the bottom tab bar, depending
 * on how much the visible window area has shrunk.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.home.HomeActivity;
import com.fenrelor.wzgame.widget.bt.BottomNavigationViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeActivity activity;
    public final View contentView;

    public KeyboardVisibilityListener(HomeActivity homeActivity, View view) {
        this.activity = homeActivity;
        this.contentView = view;
    }

    // Hides the bottom navigation while the soft keyboard takes up the screen.
    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // The visible display frame is the part of the window not covered by system windows such
        // as the soft keyboard.
        this.contentView.getWindowVisibleDisplayFrame(rect);
        View rootView = this.contentView.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView.rootView");
        // A gap larger than the threshold counts as an open keyboard. With a 2000 px root view, a
        // 1200 px visible frame and a 450 px threshold, the gap of 800 hides the bar; a gap of 100
        // shows it.
        if (rootView.getHeight() - (rect.bottom - rect.top) > ViewUtils.dp2px(this.contentView, 150.0f)) {
            BottomNavigationViewEx bottomNavigationViewEx = (BottomNavigationViewEx) this.activity.findCachedView(R.id.bottom_tab_nav);
            Intrinsics.checkNotNullExpressionValue(bottomNavigationViewEx, "bottom_tab_nav");
            // Not INVISIBLE, so the bar gives up its space.
            bottomNavigationViewEx.setVisibility(View.GONE);
            return;
        }
        BottomNavigationViewEx bottomNavigationViewEx2 = (BottomNavigationViewEx) this.activity.findCachedView(R.id.bottom_tab_nav);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationViewEx2, "bottom_tab_nav");
        bottomNavigationViewEx2.setVisibility(View.VISIBLE);
    }
}
