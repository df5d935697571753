package unnamed;

import com.fenrelor.wzgame.client.model.AuthInfo;

/**
 * Contract of the profile screen (avatar, nickname, birthday, area), driven by AuthRequestPresenter.
 */
public interface ProfileView extends GameListView {

    void showUserInfo(AuthInfo authInfo);

    void showLoadError(String message);

    void updateAvatar(String avatarUrl);

    void updateNickname(String nickname);
}
