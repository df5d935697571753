/*
 * Shows a short toast on each call, building a new Toast every time.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from a plain Context. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
