/*
 * Holds a numeric code, a message and an optional result string, and turns itself into JSON
 * through the shared Gson instance from CoroutinesKt.
 */
package unnamed;

public class ApiResult {

    public int code;
    public String msg;
    public String result;

    public ApiResult(int code, String msg, String result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Three known codes get fixed messages; every other code, including -1106, gets an empty
     * message, and result is always null.
     */
    public static ApiResult fromCode(int code) {
        if (code == -1101) {
            return new ApiResult(code, "参数错误", null);
        } else if (code == -1008) {
            return new ApiResult(code, "用户取消支付", null);
        } else if (code == -1105) {
            return new ApiResult(code, "未选择图片", null);
        } else if (code == -1106) {
            return new ApiResult(code, "", null);
        } else {
            return new ApiResult(code, "", null);
        }
    }

    @Override
    public String toString() {
        return CoroutinesKt.getGson().toJson(this);
    }
}
