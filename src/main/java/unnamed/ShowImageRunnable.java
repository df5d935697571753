/*
 * Runnable that, when run, calls ImageActivity.b with the page's activity and the stored image
 * path.
 */
package unnamed;

import com.tencent.connect.avatar.ImageActivity;

public class ShowImageRunnable implements Runnable {
    public final AvatarPage page;
    public final String imagePath;

    public ShowImageRunnable(AvatarPage page, String imagePath) {
        this.page = page;
        this.imagePath = imagePath;
    }

    public void run() {
        ImageActivity.b(page.activity, imagePath);
    }
}
