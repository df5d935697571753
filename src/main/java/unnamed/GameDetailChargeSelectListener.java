/*
 * Platform-select callback for the game detail screen. When a platform is picked, it closes the
 * selection dialog through GameDetailActivity. Then, if the activity's presenter holds a composite
 * disposable, it posts a PlatformGameSelectedEvent carrying the info on the RxBus.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailChargeSelectListener
        implements GameChargeSelectDialogFragment.OnPlatformSelectListener {
    public final GameDetailActivity activity;

    public GameDetailChargeSelectListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformSelected(GamePlatformInfo info) {
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        // The dialog is dismissed first, so it closes even when no event is posted.
        GameDetailActivity.dismissPlatformSelect(this.activity);
        if (this.activity.getPresenter()
                .compositeDisposable != null) {
            RxBus.Companion.getBus()
                    .post(new PlatformGameSelectedEvent(info, false, 2));
        }
    }
}
