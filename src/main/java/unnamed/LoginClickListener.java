/*
 * Handles two click actions in one listener, chosen by type. Type 0 records a return-button event
 * and finishes the LoginActivity held as target; type 1 records a register-button event and opens
 * registration with the context of the CustomTitleBar held as target. Any other type throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.client.mine.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The target's class must match the type, because onClick casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public LoginClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Login_Page), ResourceUtils.getString(R.string.Login_Return_Button_Click));
            ((LoginActivity) this.target).finish();
        } else if (i == 1) {
            SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Login_Page), ResourceUtils.getString(R.string.Login_Regist_Button_Click));
            NavigationHelper navigationHelper = NavigationHelper.instance;
            Context context = ((CustomTitleBar) this.target).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            navigationHelper.toRegister(context);
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
