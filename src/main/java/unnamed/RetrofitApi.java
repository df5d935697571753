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

/**
 * The HTTP calls of the download engine, each to a full URL with the given headers.
 */
public interface RetrofitApi {
    /** Asks for the headers only (HEAD). */
    @HEAD
    Maybe<Response<Void>> headHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    /** Asks for the headers with a GET whose body is not read. */
    @GET
    Maybe<Response<Void>> fetchHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    /** Fetches the file; the body streams as it is read. */
    @Streaming
    @GET
    Maybe<Response<ResponseBody>> streamFile(@HeaderMap Map<String, String> headers, @Url String url);
}
