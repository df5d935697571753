/*
 * Runnable that holds an activity, a path and a request code and, when run on whatever thread
 * executes it, passes all three to the static ImageActivity.a.
 */
package unnamed;

import com.tencent.connect.avatar.ImageActivity;

public class ImageLoadRunnable implements Runnable{
    public final ImageActivity activity;
    public final String path;
    public final int requestCode;

    public ImageLoadRunnable(ImageActivity activity, String path,int requestCode){
        this.activity=activity;
        this.path=path;
        this.requestCode=requestCode;
    }
    @Override
    public void run() {
        ImageActivity.a(this.activity,this.path,this.requestCode);
    }
}
