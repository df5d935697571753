package unnamed;

import com.tencent.connect.avatar.ImageActivity;

/**
 * A page of the QQ avatar flow, shown inside its ImageActivity.
 */
public class AvatarPage {
    public final ImageActivity activity;

    public AvatarPage(ImageActivity activity) {
        this.activity = activity;
    }
}
