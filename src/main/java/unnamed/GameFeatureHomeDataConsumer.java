/*
 * Takes the home feature response and turns it into the model the feature screen shows. It hides
 * the loading state, caches the model under the presenter's key and hands it to the view.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.FeatureBannerInfo;
import com.fenrelor.wzgame.client.model.GameFeatureHomeData;
import com.fenrelor.wzgame.client.model.GameFeatureHomeInternal;
import com.fenrelor.wzgame.client.model.GameFeatureTopList;
import com.fenrelor.wzgame.client.model.GameInfoTitleList;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class GameFeatureHomeDataConsumer<T> implements Consumer<GameFeatureHomeData> {
    public final HomeFeatureListener listener;
    public final GameFeaturePresenter presenter;

    public GameFeatureHomeDataConsumer(HomeFeatureListener listener, GameFeaturePresenter presenter) {
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public final void accept(GameFeatureHomeData gameFeatureHomeData) {
        this.listener.hideLoading();
        List<FeatureBannerInfo> featureGameList = gameFeatureHomeData.getFeatureGameList();
        // An empty banner list becomes null, so no top list is built. The list itself must not be
        // null, since isEmpty is called on it.
        if (!(!featureGameList.isEmpty())) {
            featureGameList = null;
        }
        GameFeatureTopList gameFeatureTopList = featureGameList != null ? new GameFeatureTopList(featureGameList) : null;
        List<GameInfoTitleList> recommGameList = gameFeatureHomeData.getRecommGameList();
        if (!(!recommGameList.isEmpty())) {
            recommGameList = null;
        }
        // Empty recommended lists are passed as null as well. For example, no banners and three
        // recommended lists give a null top list and the three lists.
        GameFeatureHomeInternal gameFeatureHomeInternal = new GameFeatureHomeInternal(gameFeatureTopList, recommGameList == null ? null : recommGameList);
        SimpleCacheHelper.putCache(this.presenter.cacheKey, gameFeatureHomeInternal);
        this.listener.showFeatures(gameFeatureHomeInternal);
    }
}
