package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts a drawable behind a title bar (or any view); a null drawable clears the background.
 */
public final class TitleBarStyler {
    private TitleBarStyler() {
    }

    @SuppressWarnings("deprecation")
    public static void applyBackground(View view, Drawable background) {
        view.setBackgroundDrawable(background);
    }
}
