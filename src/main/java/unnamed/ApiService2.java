package unnamed;

import com.fenrelor.wzgame.client.model.DownloadUrlInfo;
import com.fenrelor.wzgame.client.model.GInformationFullInfo;
import com.fenrelor.wzgame.client.model.GPkgInfoList;
import com.fenrelor.wzgame.client.model.GameDetailInfo;
import com.fenrelor.wzgame.client.model.GameFeatureHomeData;
import com.fenrelor.wzgame.client.model.GameHomeInfo;
import com.fenrelor.wzgame.client.model.GameInfoList;
import com.fenrelor.wzgame.client.model.GameLabelGameInfoLists;
import com.fenrelor.wzgame.client.model.GameMainRecommTopic;
import com.fenrelor.wzgame.client.model.GameNameSelectList;
import com.fenrelor.wzgame.client.model.GamePkgInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformServerList;
import com.fenrelor.wzgame.client.model.GameSearchInfoList;
import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.client.model.NewGameInfoList;
import com.fenrelor.wzgame.client.model.PlayedGameInfoList;
import com.fenrelor.wzgame.client.model.ServiceInfoList;
import com.fenrelor.wzgame.client.model.UpgradeInfo;
import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game and content API (/chnlapp/...), on the main host. Reads are GETs whose device params
 * SignInterceptor adds as query params; writes are form POSTs. Every reply is an SDKResult.
 */
public interface ApiService2 {
    /** The Game tab home: banners, groups, images. */
    @GET("chnlapp/home/index")
    Flowable<SDKResult<GameHomeInfo>> getHomeData();

    /** The home tab bar (also read as the home tabs). */
    @GET("chnlapp/home/topics")
    Flowable<SDKResult<GameMainRecommTopic>> requestHomeTopics();

    @GET("chnlapp/home/feature")
    Observable<SDKResult<GameFeatureHomeData>> getGameFeatureHome();

    @GET("chnlapp/game/labellist")
    Flowable<SDKResult<GameLabelGameInfoLists>> getGameLabelList(@Query("labelId") String labelId);

    @GET("chnlapp/game/newgames")
    Flowable<SDKResult<NewGameInfoList>> getNewGames(@Query("page") String page);

    /** New servers; tag is "today" or "tomorrow". */
    @GET("chnlapp/game/newservers")
    Flowable<SDKResult<ServiceInfoList>> getServerList(@Query("tag") String tag);

    @GET("chnlapp/game/detail")
    Flowable<SDKResult<GameDetailInfo>> getGameDetail(@Query("gameId") String gameId);

    /** The platforms (with their servers) a game is offered on. */
    @GET("chnlapp/game/platforms")
    Flowable<SDKResult<GamePlatformServerList>> getGamePlatform(@Query("gameId") int gameId);

    /** One platform of a game. */
    @GET("chnlapp/game/platform")
    Flowable<SDKResult<GamePlatformInfo>> getGamePlatform(@Query("gameId") int gameId, @Query("platformId") long platformId);

    @GET("chnlapp/game/information")
    Flowable<SDKResult<GInformationFullInfo>> getGameInformation(@Query("gameId") int gameId);

    @GET("chnlapp/game/downloadurl")
    Flowable<SDKResult<DownloadUrlInfo>> getGameDownloadUrl(@Query("gameId") String gameId);

    /** status 1: download started, 2: download completed. */
    @FormUrlEncoded
    @POST("chnlapp/game/downloadstatus")
    Flowable<SDKResult<EmptyResult>> updateDownloadStatus(@Field("gameId") String gameId, @Field("status") int status,
                                                          @Field("platformId") String platformId);

    /** The user's played (installed) games. */
    @GET("chnlapp/game/played")
    Flowable<SDKResult<PlayedGameInfoList>> getPlayedGames();

    @GET("chnlapp/search/promogames")
    Flowable<SDKResult<GameInfoList>> searchPromoGames();

    /** Games offered for the device model (the search screen's picks). */
    @GET("chnlapp/search/selectgames")
    Flowable<SDKResult<GameNameSelectList>> requestSelectGameList(@Query("model") String model);

    @GET("chnlapp/search/games")
    Flowable<SDKResult<GameSearchInfoList>> searchGame(@Query("keyword") String keyword);

    @GET("chnlapp/gamepackage/list")
    Flowable<SDKResult<GPkgInfoList>> getGamePkgList(@Query("gameId") int gameId);

    /** One gift package of a game. */
    @GET("chnlapp/gamepackage/detail")
    Flowable<SDKResult<GamePkgInfo>> getPkgDetail(@Query("gameId") int gameId, @Query("packageId") int packageId);

    /** Claims a gift package; SignInterceptor signs this path. */
    @FormUrlEncoded
    @POST("chnlapp/gamepackage/receivepackage")
    Flowable<SDKResult<GamePkgInfo>> receivePackage(@Field("packageId") int packageId, @Field("userName") String userName,
                                                    @Field("timestamp") long timestamp);

    /** The user's own gift packages. */
    @GET("chnlapp/gamepackage/mine")
    Flowable<SDKResult<GPkgInfoList>> getMinePkgList();

    @GET("chnlapp/merchant/info")
    Flowable<SDKResult<MerchantInfo>> getMerchantInfo(@Query("channelId") String channelId);

    /** The app upgrade check. */
    @GET("chnlapp/app/checkupgrade")
    Flowable<SDKResult<UpgradeInfo>> loadHomeData();

    /** pics: the uploaded picture URLs joined with commas, or null. */
    @FormUrlEncoded
    @POST("chnlapp/feedback/submit")
    Flowable<SDKResult<EmptyResult>> reportFeedback(@Field("content") String content, @Field("type") int type,
                                                    @Field("contact") String contact, @Field("games") String games,
                                                    @Field("pics") String pics);
}
