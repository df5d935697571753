package unnamed;

import java.util.ArrayList;

/**
 * Result of the QQ open SDK's image loading and saving (ImageSaver and its handlers): a list of
 * saved images, or one code with a path or message (code 0 with the saved file's path).
 */
public interface ImageSaveCallback {
    void onSuccess(int code, ArrayList<String> paths);

    void onError(int code, String message);
}
