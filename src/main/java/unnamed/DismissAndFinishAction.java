package unnamed;

import com.fenrelor.wzgame.client.home.SplashActivity;
import com.fenrelor.wzgame.widget.dialog.BaseDialogFragment;

public final class DismissAndFinishAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        BaseDialogFragment dialogFragment = SplashActivity.getDialogFragment(listener.parent.activity);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        listener.parent.activity.finish();
        return Unit.INSTANCE;
    }

    public DismissAndFinishAction(PermissionClickListener listener) {
        super(0);
        this.listener = listener;
    }

    public final PermissionClickListener listener;
}
