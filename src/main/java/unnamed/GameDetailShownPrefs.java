/*
 * Holds a Context and a fixed preference key name. It adds no callback methods of its own.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class GameDetailShownPrefs implements DownloadCallbacks{

    public final Context context;
    public final String preferenceKey = "pkg_info_has_show_game_detail_id";

    public GameDetailShownPrefs(@NotNull Context context) {
        this.context = context;
    }
}
