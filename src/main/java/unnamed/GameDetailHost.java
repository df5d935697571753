package unnamed;

import android.content.Context;

/**
 * The game-detail page whose package rows GamePkgClickListener serves: its presenter opens a
 * package's detail in its context, and hands a claimed package to its downloader once prepared.
 */
public class GameDetailHost {
    public final Presenter presenter;

    public GameDetailHost(Presenter presenter) {
        this.presenter = presenter;
    }

    /** Receives the id of the package the user picked. */
    public interface PkgSelectListener {
        void onPkgSelected(int pkgId);
    }

    public static class Presenter {
        public final Context context;
        public final PkgSelectListener downloader;
        public boolean prepared;

        public Presenter(Context context, PkgSelectListener downloader) {
            this.context = context;
            this.downloader = downloader;
        }

        /** Marks the presenter ready before a picked package is handed to the downloader. */
        public void prepare() {
            prepared = true;
        }
    }
}
