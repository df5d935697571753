/*
 * Drives the profile screen by loading the user's info and sending profile edits through
 * requestManager.mainApi. Each request is wrapped in ViewUtils.applySchedulers and bindLifecycle,
 * and its subscription is registered with addDisposable. Results go to consumer or subscriber
 * objects that are built with this presenter and, for edits, the view as it is at call time. An
 * avatar upload first requests an upload token, then hands the picture path to the token consumer.
 * The view comes from the inherited view field and may be null.
 */
package unnamed;

import com.fenrelor.wzgame.client.mine.mvp.AvatarQiniuTokenConsumer;
import com.fenrelor.wzgame.client.mine.mvp.AvatarUploadErrorConsumer;
import com.fenrelor.wzgame.client.mine.mvp.EditAreaSubscriber;
import com.fenrelor.wzgame.client.mine.mvp.EditBirthdaySubscriber;
import com.fenrelor.wzgame.client.mine.mvp.EditNicknameSubscriber;
import com.fenrelor.wzgame.client.mine.mvp.ProfileLoadErrorConsumer;
import com.fenrelor.wzgame.client.mine.mvp.ProfileLoadSuccessConsumer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestPresenter extends BasePresenter<ProfileView> implements UserPresenterContract {
    public final AuthManager authManager;
    public final RequestManager requestManager;

    public AuthRequestPresenter(
            AuthManager authManager,
            RequestManager requestManager) {

        // Both dependencies are required. A null one fails construction with a
        // NullPointerException, and its name is passed to Intrinsics.checkNotNullParameter first.
        if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        }
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        this.authManager = authManager;
        this.requestManager = requestManager;
    }
    /** Loads the user's profile into the screen. */
    public void initData() {
        // Success and failure go to separate consumers that both receive this presenter, so it can
        // update its view when the response arrives.
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.getUserInfo()))
                .subscribe(new ProfileLoadSuccessConsumer(this), new ProfileLoadErrorConsumer(this)));
    }

    /** Uploads the picture at path to qiniu; AvatarUploadCallback then saves it as the avatar. */
    public void uploadAvatar(String path) {
        // The view is copied to a local so the null check and the call see the same value. With no
        // view attached, the upload still proceeds, just without a loading indicator.
        ProfileView view = this.view;
        if (view != null) {
            view.showLoading(null);
        }
        // The single path is put into a one-element list because the token consumer receives a
        // list of images together with this presenter. Failures go to the shared error consumer
        // instance.
        ArrayList images = new ArrayList();
        images.add(path);
        addDisposable(bindLifecycle(requestManager.requestQiniuToken())
                .subscribe(new AvatarQiniuTokenConsumer(this, images), AvatarUploadErrorConsumer.INSTANCE));
    }

    public void editNickname(String nickname) {
        // Each edit sends its field key first and its value in that field's own position, leaving
        // the other positions null. Nickname uses the second position, birthday the third, and
        // area the fourth and fifth for province and city.
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("nickName", nickname, null, null, null, null)))
                .subscribeWith(new EditNicknameSubscriber(this, nickname, view)));
    }

    public void editBirthday(String birthday) {
        // The subscriber is given the current view value, so a later change of view does not reach
        // an edit already in flight.
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("birthday", null, birthday, null, null, null)))
                .subscribeWith(new EditBirthdaySubscriber(this, view)));
    }

    public void editArea(String province, String city) {
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("area", null, null, province, city, null)))
                .subscribeWith(new EditAreaSubscriber(this, view)));
    }
}
