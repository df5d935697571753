/*
 * Generic type whose constructor takes a Retrofit response and an error and keeps neither.
 */
package unnamed;

import retrofit2.Response;

public final class ApiResult2<T extends Object> {

    public ApiResult2(Response<T> response, Throwable error) {
    }
}
