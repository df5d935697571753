/*
 * Retrofit endpoints that each take a full URL and extra headers. Two of them read only the
 * response headers, one with HEAD and one with a bodiless GET, and the third downloads the file
 * body.
 */
package unnamed;

import io.reactivex.Maybe;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @HEAD
    Maybe<Response<Void>> headHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    @GET
    Maybe<Response<Void>> fetchHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Streaming lets the body be read as it arrives instead of being buffered whole in memory, so
     * the caller must close the ResponseBody.
     */
    @GET
    @Streaming
    Maybe<Response<ResponseBody>> streamFile(@HeaderMap Map<String, String> headers, @Url String url);

}
