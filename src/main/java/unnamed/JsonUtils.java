package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON replies of the QQ connect servers.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The reply as a JSONObject. A bare true/false becomes {"value": true/false}; a JSONP reply
     * (callback( {...} );) is unwrapped first.
     */
    public static JSONObject parseJson(String content) throws JSONException {
        String text = content == null ? "" : content.trim();
        if ("false".equals(text)) {
            text = "{value : false}";
        } else if ("true".equals(text)) {
            text = "{value : true}";
        } else if (text.contains("allback(")) {
            int start = text.indexOf('(');
            int end = text.lastIndexOf(')');
            if (start >= 0 && end > start) {
                text = text.substring(start + 1, end).trim();
            }
        }
        return new JSONObject(text);
    }
}
