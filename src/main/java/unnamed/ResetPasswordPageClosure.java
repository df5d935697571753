package unnamed;

import android.content.Context;

import com.fenrelor.wzgame.client.mine.SettingFragment;

/**
 * The body of SettingFragment.toUserResetPasswordPage, run by BusinessAspect once the user is
 * logged in. The array holds the fragment, the context and the join point, in that order.
 */
public class ResetPasswordPageClosure extends InvokeArgsBase {
    public ResetPasswordPageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        Context context = (Context) this.args[1];
        SettingFragment.openResetPasswordPage(context);
        return null;
    }
}
