package unnamed;

import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$editArea$1;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$editBirthday$1;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$editNickname$1;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$initData$2;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$initData$3;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$uploadAvatar$1;
import com.fenrelor.wzgame.client.mine.mvp.ProfilePresenter$uploadAvatar$2;

import java.util.ArrayList;

public final class AuthRequestPresenter extends BasePresenter<ProfileView> implements UserPresenterContract {
    public final AuthManager authManager;
    public final RequestManager requestManager;

    public AuthRequestPresenter(
            AuthManager authManager,
            RequestManager requestManager) {

        // Both dependencies are required. A null one fails construction with a
        // NullPointerException, and its name is passed to Intrinsics.a first.
        if (authManager == null) {
            Intrinsics.a("authManager");
            throw null;
        }
        if (requestManager == null) {
            Intrinsics.a("requestManager");
            throw null;
        }
        this.authManager = authManager;
        this.requestManager = requestManager;
    }
    /** Loads the user's profile into the screen. */
    public void initData() {
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.getUserInfo()))
                .subscribe(new ProfilePresenter$initData$2(this), new ProfilePresenter$initData$3(this)));
    }

    /** Uploads the picture at path to qiniu; AvatarUploadCallback then saves it as the avatar. */
    public void uploadAvatar(String path) {
        ProfileView view = this.view;
        if (view != null) {
            view.showLoading(null);
        }
        ArrayList images = new ArrayList();
        images.add(path);
        addDisposable(bindLifecycle(requestManager.requestQiniuToken())
                .subscribe(new ProfilePresenter$uploadAvatar$1(this, images), ProfilePresenter$uploadAvatar$2.INSTANCE));
    }

    public void editNickname(String nickname) {
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("nickName", nickname, null, null, null, null)))
                .subscribeWith(new ProfilePresenter$editNickname$1(this, nickname, view)));
    }

    public void editBirthday(String birthday) {
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("birthday", null, birthday, null, null, null)))
                .subscribeWith(new ProfilePresenter$editBirthday$1(this, view)));
    }

    public void editArea(String province, String city) {
        addDisposable(bindLifecycle(ViewUtils.applySchedulers(requestManager.mainApi.updateProfile("area", null, null, province, city, null)))
                .subscribeWith(new ProfilePresenter$editArea$1(this, view)));
    }
}
