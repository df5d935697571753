package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A platform row of the download-select dialog whose game is already installed: the button shows
 * "open" and a tap launches the game by its bundle id.
 */
public final class DownloadActionCallback extends Lambda implements Function2 {
    public final DownloadPlatformAdapter owner;

    public DownloadActionCallback(DownloadPlatformAdapter owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ViewHolder holder = (ViewHolder) o;
        final String bundleId = (String) o1;
        DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) holder.findView(com.fenrelor.game38.R.id.charge);
        downloadProgressBtn.setState(DownloadProgressBtn.OPEN_STATUS);
        downloadProgressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.openGame(bundleId);
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
