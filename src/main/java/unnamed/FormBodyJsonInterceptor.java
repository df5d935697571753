/*
 * Rewrites outgoing POST requests whose body is a form into a JSON object body, then passes the
 * request on down the OkHttp chain. Each form field becomes a map entry, and the map is serialized
 * with the Gson from ViewUtils. Requests with other methods or other body types go through
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class FormBodyJsonInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain != null) {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            if (Intrinsics.areEqual((Object) request.method(), (Object) "POST")) {
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    // LinkedHashMap keeps fields in form order; a repeated name keeps its first
                    // position but its last value, so a=1&b=2&a=3 gives {"a":"3","b":"2"}.
                    Map<String, String> map = new LinkedHashMap<>();
                    FormBody formBody = (FormBody) body;
                    int size = formBody.size();
                    for (int i = 0; i < size; i++) {
                        // Names and values are taken still URL-encoded, so a value sent as
                        // hello%20world reaches the JSON as written, not decoded.
                        String encodedName = formBody.encodedName(i);
                        Intrinsics.checkExpressionValueIsNotNull((Object) encodedName, "requestBody.encodedName(i)");
                        String encodedValue = formBody.encodedValue(i);
                        Intrinsics.checkExpressionValueIsNotNull((Object) encodedValue, "requestBody.encodedValue(i)");
                        map.put(encodedName, encodedValue);
                    }
                    RequestBody jsonBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            ViewUtils.getGson().toJson(map));
                    Intrinsics.checkExpressionValueIsNotNull(jsonBody, "RequestBody.create(Media\u2026etGson().toJson(hashMap))");
                    // post swaps in the JSON body and keeps POST as the method; headers come over
                    // from the original request through newBuilder.
                    newBuilder.post(jsonBody);
                }
            }
            Response proceed = chain.proceed(newBuilder.build());
            Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(builder.build())");
            return proceed;
        }
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
