package unnamed;

/**
 * Bus event: the download of a game changed (finished, installed or removed); lists of games
 * reload on it.
 */
public final class GameDownloadEvent {
    public final String downloadUrl;

    public GameDownloadEvent(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
