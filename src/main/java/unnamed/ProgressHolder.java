package unnamed;

import com.fenrelor.wzgame.client.model.GameInfo;

/**
 * A list row with a download button: it holds the DownloadInfo of its game and shows the game
 * with its download state (GameDownloadViewHolder and its subclasses).
 */
public interface ProgressHolder {
    DownloadInfo getDownloadInfo();

    DownloadInfo currentDownloadInfo();

    /** Binds the row to this download and follows its status. */
    void bindDownloadInfo(DownloadInfo downloadInfo);

    /*
     * Showing the game with its download state goes under two names: the game-card rows
     * (GameViewHolder and its subclasses) override bind, the others bindGameInfo. Each row
     * overrides one of them and the other passes to it.
     */

    /** Shows the game; downloadInfo null when it has none, flag as the row defines it (download mode, refresh). */
    default void bindGameInfo(GameInfo gameInfo, DownloadInfo downloadInfo, boolean flag) {
        bind(gameInfo, downloadInfo, flag);
    }

    default void bind(GameInfo gameInfo, DownloadInfo downloadInfo, boolean flag) {
        bindGameInfo(gameInfo, downloadInfo, flag);
    }
}
