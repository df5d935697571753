/*
 * Declares the Retrofit endpoints for game order payment and for event reporting. Order calls post
 * form-encoded fields to paths resolved against the Retrofit base URL and wrap the reply in
 * SDKResult. The three report calls post an EventBody serialized by the configured converter, with
 * an eventSign header, to absolute URLs that Retrofit uses in place of the base URL. Each method
 * returns a Flowable, so no request is sent until it is subscribed.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfoList;
import com.fenrelor.wzgame.client.model.OrderChargeThirdPartInfoList;
import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PayApi {
    @FormUrlEncoded
    @POST("sociaty-pay/rest/api/unofficial-games-order/order-lists.shtml")
    Flowable<SDKResult<OrderChargeThirdPartInfoList>> getThirdPartOrderList(@Field("limit") int page,
                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("sociaty-pay/rest/api/unofficial-games-order/order-appeal-detail.shtml")
    Flowable<SDKResult<OrderChargeInfo>> getOrderAppealDetail(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("sociaty-pay/rest/api/unofficial-games-order/submit.shtml")
    Flowable<SDKResult<OrderChargeInfo>> submitOrder(@Field("thirdChannelId") String channelId,
                                                     @Field("gameId") int gameId,
                                                     @Field("gameName") String gameName,
                                                     @Field("platformId") long versionId,
                                                     @Field("userGameAccount") String account,
                                                     @Field("qq") String qq,
                                                     @Field("price") float price,
                                                     @Field("remark") String remark);

    @FormUrlEncoded
    @POST("sociaty-pay/rest/api/unofficial-games-order/order-appeal.shtml")
    Flowable<SDKResult<EmptyResult>> submitOrderAppeal(@Field("orderId") String orderId,
                                                       @Field("buyerAppealReason") String buyerAppealReason,
                                                       @Field("buyerContactInfo") String phone,
                                                       @Field("buyerAppealPic") String buyerAppealPic);


    @FormUrlEncoded
    @POST("sociaty-pay/rest/api/official-games-order/list.shtml")
    Flowable<SDKResult<OrderChargeInfoList>> getOfficialOrderList(@Field("limit") int page,
                                                                  @Field("pageSize") int pageSize);

    @POST("http://app-event.gamehub.example/data-collection/rest/api/page-data.shtml")
    Flowable<SDKResult<String>> reportPageData(@Body EventBody body, @Header("eventSign") String eventSign);

    @POST("http://app-event.gamehub.example/data-collection/rest/api/heartbeat-data.shtml")
    Flowable<SDKResult<String>> reportHeartbeat(@Body EventBody body, @Header("eventSign") String eventSign);

    @POST("http://app-event.gamehub.example/data-collection/rest/api/click-data.shtml")
    Flowable<SDKResult<String>> reportClick(@Body EventBody body, @Header("eventSign") String eventSign);
}
