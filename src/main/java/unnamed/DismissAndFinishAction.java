/*
 * Kotlin no-argument callback that dismisses the splash screen's current dialog, if one is set,
 * then finishes the owning activity and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.fenrelor.wzgame.client.home.SplashActivity;
import com.fenrelor.wzgame.widget.dialog.BaseDialogFragment;

public final class DismissAndFinishAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        BaseDialogFragment dialogFragment = SplashActivity.getDialogFragment(listener.owner.activity);
        // No dialog may be showing; the activity is finished either way.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        listener.owner.activity.finish();
        return Unit.INSTANCE;
    }

    public DismissAndFinishAction(PermissionClickListener listener) {
        super(0);
        this.listener = listener;
    }

    public final PermissionClickListener listener;
}
