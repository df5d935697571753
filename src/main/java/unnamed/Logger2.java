/*
 * Declares a string-keyed logging sink whose methods record parameters, tags, flags, errors and
 * events. Some methods are tied to an ImageRequest and some carry a map of string extras, and
 * isEnabled answers per id.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

public interface Logger2 {
    void addParameter(String id, String name);

    void addTagged(String id, String name, String value);

    void deleteKey(String id);

    boolean isEnabled(String id);

    void logError(ImageRequest imageRequest, String id, Throwable throwable, boolean flag);

    void logErrorWithContext(String id, String name, Throwable throwable, Map<String, String> extras);

    void logFlagged(ImageRequest imageRequest, String id, boolean flag);

    void logMessage(ImageRequest imageRequest, Object context, String id, boolean flag);

    void logWithContext(String id, String name, Map<String, String> extras);

    void sendEvent(String id, String name, Map<String, String> extras);

    void setFlag(String id, String name, boolean flag);
}
