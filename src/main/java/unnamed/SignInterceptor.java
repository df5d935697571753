/*
 * OkHttp interceptor that adds device, app, channel and login fields to outgoing requests. GET
 * requests get them as query parameters. POST requests get them only when the body is a FormBody,
 * which is rebuilt with the extra fields. Three POST paths also get a "sign" field, computed from
 * the already-extended body, so the common fields must be added before signing. Other request
 * types, and POSTs with non-form bodies, pass through unchanged to chain.proceed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenrelor.wzgame.app.App;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.Charsets;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class SignInterceptor implements Interceptor {
    public final AuthManager authManager;
    /**
     * These names, in this order, make up the signature for the upload-token path. A name missing
     * from the body contributes an empty slot.
     */
    public final List<String> signedParamNames;

    public SignInterceptor(AuthManager authManager) {
        if (authManager == null) {
            throw new NullPointerException("authManager");
        } else {
            this.authManager = authManager;
            signedParamNames = CollectionUtils.asList("accessToken", "timestamp");
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) {
            throw new NullPointerException("chain");
        } else {
            Request request = chain.request();
            // GET requests only get query fields and never get a sign. The login token is added
            // only while AuthManager reports a session.
            if ("GET".equals(request.method())) {

                HttpUrl.Builder builder = request.url().newBuilder();
                builder.addQueryParameter("oaid", DeviceIdHelper.getOaid());
                builder.addQueryParameter("platform", "android");
                builder.addQueryParameter("deviceID", DeviceIdHelper.getDeviceId());
                builder.addQueryParameter("model", Build.MODEL);
                builder.addQueryParameter("osVer", String.valueOf(Build.VERSION.SDK_INT));
                builder.addQueryParameter("fromApp", "android_app");
                builder.addQueryParameter("versionCode", String.valueOf(AppInfo.getVersionCode()));
                builder.addQueryParameter("bundleID", App.Companion.getInstance().getPackageName());
                builder.addQueryParameter("appVer", AppInfo.getVersionName());
                builder.addQueryParameter("channelID", ChannelReader.getChannel());
                builder.addQueryParameter("imei", DeviceIds.getDeviceId2(App.Companion.getInstance()));
                builder.addQueryParameter("mac", DeviceIds.getMacAddress2(App.Companion.getInstance()));
                if (authManager.isLoggedIn()) {
                    builder.addQueryParameter("accessToken", authManager.getAccessToken());
                }
                HttpUrl url = builder.build();
                request = request.newBuilder().url(url).build();
            }

            if ("POST".equals(request.method())) {
                RequestBody body = request.body();
                if (body != null) {
                    // A non-form body is turned into null here, so the cast below yields null and
                    // the POST is forwarded unmodified.
                    if (!(body instanceof FormBody)) {
                        body = null;
                    }

                    FormBody originBody = (FormBody) body;
                    if (originBody != null) {
                        // The original fields are copied first, in their order. The common fields
                        // are appended after them, so they come later in the body.
                        FormBody.Builder bodyBuilder = new FormBody.Builder(null);
                        int size = originBody.size();
                        for (int i = 0; i < size; ++i) {
                            bodyBuilder.add(originBody.name(i), originBody.value(i));

                        }
                        bodyBuilder.add("oaid", DeviceIdHelper.getOaid());
                        bodyBuilder.add("deviceID", DeviceIdHelper.getDeviceId());
                        bodyBuilder.add("model", Build.MODEL);
                        bodyBuilder.add("osVer", String.valueOf(Build.VERSION.SDK_INT));
                        bodyBuilder.add("platform", "android");
                        bodyBuilder.add("fromApp", "android_app");
                        bodyBuilder.add("versionCode", String.valueOf(AppInfo.getVersionCode()));
                        Context applicationContext = App.Companion.getInstance().getApplicationContext();
                        bodyBuilder.add("bundleID", applicationContext.getPackageName());
                        bodyBuilder.add("appVer", AppInfo.getVersionName());
                        bodyBuilder.add("channelID", ChannelReader.getChannel());
                        bodyBuilder.add("imei", DeviceIds.getDeviceId2(App.Companion.getInstance()));
                        bodyBuilder.add("mac", DeviceIds.getMacAddress2(App.Companion.getInstance()));
                        if (authManager.isLoggedIn()) {
                            String accessToken = authManager.getAccessToken();
                            // A logged-in session with a null token still sends accessToken, with
                            // an empty value, so the field is present for the signatures below.
                            bodyBuilder.add("accessToken", accessToken != null ? accessToken : "");
                        }

                        URL url = request.url().url();
                        String path = url.getPath();
                        // The three signed paths are compared for exact equality, so they are
                        // mutually exclusive and at most one sign field is added.
                        boolean isApiNeedSignWithUserDetail = "/chnlaccount/user/register".equals(path) || "/chnlaccount/user/verification_code".equals(path);


                        if (isApiNeedSignWithUserDetail) {
                            FormBody originParams = bodyBuilder.build();
                            // The map is keyed by the encoded names and values. A name that
                            // appears twice keeps its later value, so an appended common field
                            // overrides one with the same name from the original body.
                            Map params = new LinkedHashMap();
                            int paramCount = originParams.size();

                            int i;
                            for(i = 0; i < paramCount; ++i) {
                                String key = originParams.encodedName(i);
                                String value = originParams.encodedValue(i);
                                params.put(key, value);
                            }
                            // A fixed order is used for this signature. The output looks like
                            // "deviceID=…&osVer=30&salt1=…&…&timestamp=…", with '&' between pairs
                            // and none after the last.
                            String[] paramNames = new String[]{"deviceID", "osVer", "salt1", "bundleID", "appVer", "channelID", "salt2", "timestamp"};
                            StringBuilder paramsStrBulder = new StringBuilder();
                            int paramLen = paramNames.length;

                            for(i = 0; i < paramLen; ++i) {
                                String key = paramNames[i];
                                paramsStrBulder.append(key).append('=');
                                String value = (String)params.get(key);
                                // Names that are missing or empty in the body are signed as
                                // "name=", not skipped, so the order and the separators never
                                // change.
                                if (TextUtils.isEmpty((CharSequence)value)) {
                                    value = "";
                                }

                                // The two salt slots and the timestamp ignore the body. The
                                // timestamp is the current time in whole seconds: 12345678 ms
                                // becomes "12345". That value is only signed, not added to the
                                // body.
                                switch(key) {
                                    case "salt1":
                                        value = "YOUR_SALT_1";
                                        break;
                                    case "salt2":
                                        value = "YOUR_SALT_2";
                                        break;
                                    case "timestamp":
                                        value = String.valueOf(System.currentTimeMillis() / (long)1000);
                                }

                                paramsStrBulder.append(value);
                                int lastIndex = paramNames.length - 1;
                                if (i != lastIndex) {
                                    paramsStrBulder.append('&');
                                }
                            }

                            String paramsStr = paramsStrBulder.toString();
                            byte[] signBytes = Md5Utils2.sign(paramsStr);
                            // The bytes returned by sign are turned into text as UTF-8 and sent as
                            // the sign field.
                            String signature = new String(signBytes, Charsets.UTF_8);
                            bodyBuilder.add("sign", signature);

                        }
                        boolean isUploadTokenSign = "/qiniu/tokenforapp".equals(path);
                        if (isUploadTokenSign) {
                            FormBody originParams = bodyBuilder.build();
                            List sigParamNames = this.signedParamNames;
                            Map params = new LinkedHashMap();
                            int paramCount = originParams.size();

                            for(int i = 0; i < paramCount; ++i) {
                                String key = originParams.encodedName(i);
                                String value = originParams.encodedValue(i);
                                params.put(key, value);
                            }

                            StringBuilder strBuilder = new StringBuilder();
                            // Each listed name adds its value followed by "-", or just "-" when
                            // absent. With accessToken "t1" and no timestamp, the string is
                            // "t1--", followed by the app signature, before md5.
                            Iterator iterator = sigParamNames.iterator();

                            while(iterator.hasNext()) {
                                String paramName = (String)iterator.next();
                                if (params.containsKey(paramName)) {
                                    strBuilder.append((String)params.get(paramName)).append("-");
                                } else {
                                    strBuilder.append("-");
                                }
                            }

                            String sign = Md5Utils2.md5(strBuilder.append(SignUtils.getSignature(App.Companion.getInstance())).toString());
                            bodyBuilder.add("sign", sign);

                        }
                        boolean isReceivePackageSign = "/chnlapp/gamepackage/receivepackage".equals(path);
                        if (isReceivePackageSign) {
                            FormBody originParams = bodyBuilder.build();

                            Map params = new LinkedHashMap();
                            int paramCount = originParams.size();

                            for(int i = 0; i < paramCount; ++i) {
                                String key = originParams.encodedName(i);
                                String value = originParams.encodedValue(i);
                                params.put(key, value);
                            }


                            // The six parts are joined with "-". A key missing from the map is
                            // formatted as "null". With userName "u", packageId "7", deviceID "d"
                            // and no timestamp, the string is "u-7-d-android-null-" followed by
                            // the app signature.
                            String signStr = String.format("%s-%s-%s-%s-%s-%s",params.get("userName"),params.get("packageId"),params.get("deviceID"),params.get("platform"),params.get("timestamp"),SignUtils.getSignature(App.Companion.getInstance()));
                            String md5signStr = Md5Utils2.md5(signStr);

                            bodyBuilder.add("sign",md5signStr);


                        }
                        FormBody formBody = bodyBuilder.build();

                        // post replaces the original body, so the server receives the copied
                        // fields, the common fields and any sign.
                        request = request.newBuilder().post(formBody).build();
                    }
                }
            }

            Response response = chain.proceed(request);
            return response;
        }
    }
}
