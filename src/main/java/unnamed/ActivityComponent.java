package unnamed;

import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.home.HomeActivity;
import com.fenrelor.wzgame.client.mine.LoginActivity;

/**
 * Injects the activities that take their presenter from the app component; AppInjector
 * implements it.
 */
public interface ActivityComponent {
    void injectHomeActivity(HomeActivity homeActivity);

    void injectGameDetailActivity(GameDetailActivity gameDetailActivity);

    void injectLoginActivity(LoginActivity loginActivity);
}
