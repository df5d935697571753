/*
 * Log writer that also handles the result of an avatar upload. Level 0 sends a profile update
 * whose avatar field is the first image string, binds that request to the presenter's lifecycle
 * and passes its result to an EditAvatarSubscriber. Any other level shows the message as a toast.
 */
package unnamed;

import com.fenrelor.wzgame.client.mine.mvp.AvatarQiniuTokenConsumer;
import com.fenrelor.wzgame.client.mine.mvp.EditAvatarSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploadCallback extends LogWriter {

    public final AvatarQiniuTokenConsumer uploadAvatarCallback;

    @Override
    public void write(int level, String msg, Object... objs) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        } else if (objs == null) {
            Intrinsics.checkNotNullParameter(null, "objs");
            throw null;
        } else {
            // Level 0 reads element 0 of the callback's images, so that list must hold at least
            // one entry when this runs.
            if (level == 0) {
                AvatarQiniuTokenConsumer callback = uploadAvatarCallback;
                AuthRequestPresenter presenter = callback.presenter;
                Object first = callback.images.get(0);
                Intrinsics.checkExpressionValueIsNotNull(first, "list[0]");
                String avatar = (String) first;
                presenter.bindLifecycle(ViewUtils.asEditRequest(ViewUtils.updateProfile(((ApiService) presenter.requestManager).mainApi, "avatar", null, null, null, null, avatar, 30, null))).subscribe(new EditAvatarSubscriber(presenter, avatar, presenter.view));
            } else {
                // When the presenter has no view, the message is not shown anywhere.
                ProfileView view = this.uploadAvatarCallback.presenter.view;
                if (view != null) {
                    view.showToast(msg);
                }

            }
        }
    }

    public AvatarUploadCallback(AvatarQiniuTokenConsumer callback, Object target) {
        super(target);
        this.uploadAvatarCallback = callback;
    }
}
