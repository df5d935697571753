/*
 * Contract for an object that supplies a View and reports whether it is shown and whether it is
 * ready.
 */
package unnamed;

import android.view.View;

public interface ViewProvider {
    //返回View
    View getView();
    boolean isShown();
    boolean isReady();
}
