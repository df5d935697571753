package unnamed;

import com.fenrelor.wzgame.client.model.ServiceInfo;

import java.util.List;

/**
 * Contract of a new-servers page (NewGameServerListFragment, "today" or "tomorrow"), driven by
 * NewGameServerPresenter.
 */
public interface NewGameServerView extends GameListView {

    void onServersLoaded(List<ServiceInfo> serverList);

    void showProgress(String msg);

    /** The server list shows its loading through {@link #showProgress(String)}. */
    @Override
    default void showLoading(String text) {
        showProgress(text);
    }
}
