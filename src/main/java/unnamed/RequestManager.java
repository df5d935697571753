package unnamed;

import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GPkgInfoList;
import com.fenrelor.wzgame.client.model.GameMainRecommTopic;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.client.model.GamePlatformServerList;
import com.fenrelor.wzgame.client.model.GameSearchInfoList;
import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.client.model.PlayedGameInfoList;
import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;
import com.fenrelor.wzgame.client.model.UpgradeInfo;
import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.Flowable;

/**
 * The app's request object: the three Retrofit services and the requests screens make through
 * it. One instance (an ApiService) is shared; screens know it as RequestManager,
 * RequestManagerImpl, HomeRequestManager, GameRequestManager(Impl), Repository,
 * ApiRequestManager or ApiService, all of which are this class.
 * <p>
 * The request methods return the reply body, run on the
 * IO scheduler and delivered on the main thread (ViewUtils.applySchedulers), except
 * requestHomeTabs, which returns the envelope for the caller to unwrap.
 */
public class RequestManager {
    /** The game and content API. */
    public final ApiService2 api;
    /** The account API; apiService is the same instance. */
    public final AccountApi mainApi;
    public final AccountApi apiService;
    /** The order (pay) API; orderApi is the same instance. */
    public final PayApi service;
    public final PayApi orderApi;

    protected RequestManager(ApiService2 gameApi, AccountApi accountApi, PayApi payApi) {
        this.api = gameApi;
        this.mainApi = accountApi;
        this.apiService = accountApi;
        this.service = payApi;
        this.orderApi = payApi;
    }

    public Flowable<SDKResult<GameMainRecommTopic>> requestHomeTabs() {
        return api.requestHomeTopics();
    }

    public Flowable<UpgradeInfo> checkUpgrade() {
        return ViewUtils.applySchedulers(api.loadHomeData());
    }

    public Flowable<GameSearchInfoList> searchGame(String keyword) {
        return ViewUtils.applySchedulers(api.searchGame(keyword));
    }

    public Flowable<GameSearchInfoList> requestSearchGame(String keyword) {
        return searchGame(keyword);
    }

    public Flowable<PlayedGameInfoList> getPlayedGameList() {
        return ViewUtils.applySchedulers(api.getPlayedGames());
    }

    public Flowable<GamePlatformServerList> getGamePlatforms(int gameId) {
        return ViewUtils.applySchedulers(api.getGamePlatform(gameId));
    }

    public Flowable<DownloadUrlInfo> requestGameDownloadUrl(String gameId) {
        return ViewUtils.applySchedulers(api.getGameDownloadUrl(gameId));
    }

    public Flowable<DownloadUrlInfo> requestGameUrl(String gameId) {
        return requestGameDownloadUrl(gameId);
    }

    public Flowable<GPkgInfoList> getMinePkgList() {
        return ViewUtils.applySchedulers(api.getMinePkgList());
    }

    /** Claims package pkgId for userName; the timestamp goes into the request's signature. */
    public Flowable<GamePkgInfo> requestRedeemCode(int pkgId, String userName) {
        return ViewUtils.applySchedulers(api.receivePackage(pkgId, userName, System.currentTimeMillis() / 1000));
    }

    public Flowable<MerchantInfo> getMerchantInfo(String channel) {
        return ViewUtils.applySchedulers(api.getMerchantInfo(channel));
    }

    public Flowable<EmptyResult> reportFeedback(String content, int type, String contact, String games, String pics) {
        return ViewUtils.applySchedulers(api.reportFeedback(content, type, contact, games, pics));
    }

    public Flowable<EmptyResult> sendVerifyCode(String phone, String type, int sendCount) {
        return ViewUtils.applySchedulers(mainApi.sendVerifyCode(phone, type, sendCount));
    }

    /** The upload token; the timestamp goes into the request's signature. */
    public Flowable<QiNiuTokenInfo> requestQiniuToken() {
        return ViewUtils.applySchedulers(mainApi.requestQiniuToken(System.currentTimeMillis() / 1000));
    }
}
