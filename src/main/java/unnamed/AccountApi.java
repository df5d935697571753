package unnamed;

import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;
import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.SDKResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The account API (/chnlaccount/..., /qiniu/...). SignInterceptor adds the device params and,
 * when logged in, accessToken; it signs register, verification_code and tokenforapp.
 */
public interface AccountApi {
    /** loginType "phone"; password is the MD5 of the typed one. */
    @FormUrlEncoded
    @POST("chnlaccount/user/login")
    Flowable<SDKResult<AuthInfo>> login(@Field("loginType") String loginType, @Field("password") String password,
                                        @Field("userName") String userName, @Field("ext") String ext);

    @FormUrlEncoded
    @POST("chnlaccount/user/register")
    Flowable<SDKResult<AuthInfo>> register(@Field("registerType") String registerType, @Field("password") String password,
                                           @Field("phone") String phone, @Field("verificationCode") String verificationCode,
                                           @Field("ext") String ext);

    /** type "register" or "resetpassword"; sendCount counts the sends on this screen. */
    @FormUrlEncoded
    @POST("chnlaccount/user/verification_code")
    Flowable<SDKResult<EmptyResult>> sendVerifyCode(@Field("phone") String phone, @Field("type") String type,
                                                    @Field("sendCount") int sendCount);

    @FormUrlEncoded
    @POST("chnlaccount/user/resetpassword")
    Flowable<SDKResult<EmptyResult>> resetPassword(@Field("phone") String phone, @Field("verificationCode") String verificationCode,
                                                   @Field("password") String password);

    @FormUrlEncoded
    @POST("chnlaccount/user/logout")
    Flowable<SDKResult<EmptyResult>> logout(@Field("token") String token);

    @FormUrlEncoded
    @POST("chnlaccount/user/refreshtoken")
    Flowable<SDKResult<AuthInfo>> refreshToken(@Field("refreshToken") String refreshToken);

    /** The logged-in user's profile. */
    @GET("chnlaccount/user/info")
    Flowable<SDKResult<AuthInfo>> getUserInfo();

    /** Changes one profile field; type names it ("avatar", "nickName", "birthday", "area"), null fields are not sent. */
    @FormUrlEncoded
    @POST("chnlaccount/user/updateinfo")
    Flowable<SDKResult<EmptyResult>> updateProfile(@Field("type") String type, @Field("nickName") String nickName,
                                                   @Field("birthday") String birthday, @Field("province") String province,
                                                   @Field("city") String city, @Field("avatar") String avatar);

    /** The qiniu upload token; SignInterceptor signs accessToken and timestamp. */
    @FormUrlEncoded
    @POST("qiniu/tokenforapp")
    Flowable<SDKResult<QiNiuTokenInfo>> requestQiniuToken(@Field("timestamp") long timestamp);
}
