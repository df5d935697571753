package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** A share request that goes on once its images are known (ImageUrlCallback hands it the args). */
public interface ImageRequestHandler {
    void handle(Activity activity, Bundle args, TaskCallback listener);
}
