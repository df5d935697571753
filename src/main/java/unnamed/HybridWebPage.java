package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;

/**
 * The web page the web screens create: a BaseWebPage with the app's JS bridge, keeping all base
 * behaviour.
 */
public class HybridWebPage extends BaseWebPage {

    public HybridWebPage(FragmentActivity activity, View view, CustomTitleBar titleBar,
                         WebActivityParams params) {
        super(activity, view, titleBar, params);
    }
}
