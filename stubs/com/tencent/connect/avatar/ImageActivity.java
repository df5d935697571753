// Stand-in for com.tencent.connect.avatar.ImageActivity (QQ open SDK, not served): the SDK's page
// that shows the picture chosen as QQ avatar.
package com.tencent.connect.avatar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class ImageActivity extends Activity {
    private ImageView imageView;
    /** The request code the picture was loaded for. */
    public int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
    }

    /** Loads the picture at path for requestCode and shows it; an unreadable file ends the page. */
    public static void a(ImageActivity activity, String path, int requestCode) {
        activity.requestCode = requestCode;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
            return;
        }
        if (activity.imageView != null) activity.imageView.setImageBitmap(bitmap);
    }

    /** Shows the picture at path. */
    public static void b(ImageActivity activity, String path) {
        a(activity, path, activity.requestCode);
    }
}
