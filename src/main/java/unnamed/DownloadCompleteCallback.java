/*
 * invoke sets the row's button to the default state and attaches a listener that captures the
 * platform. On a tap, the listener reads the dialog fragment's platform listener through the
 * fragment's accessor, passes the platform to it when one is set, and then dismisses the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A platform row of the download-select dialog with nothing installed or downloading: the button
 * shows "download"; a tap hands the platform to the dialog's listener (which downloads it) and
 * closes the dialog.
 */
public final class DownloadCompleteCallback extends Lambda implements Function2 {
    public final DownloadPlatformAdapter owner;

    public DownloadCompleteCallback(DownloadPlatformAdapter owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The arguments arrive as the platform first and the row holder second, the reverse of
        // DownloadActionCallback's order.
        final GamePlatformInfo info = (GamePlatformInfo) o;
        ViewHolder holder = (ViewHolder) o1;
        DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) holder.findView(com.fenrelor.game38.R.id.charge);
        downloadProgressBtn.setState(DownloadProgressBtn.DEFAULT_BAR_STATUS);
        downloadProgressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDownloadSelectDialogFragment fragment = owner.fragment;
                GameDownloadSelectDialogFragment.DownloadPlatformSelectListener listener =
                        GameDownloadSelectDialogFragment.access$getPlatformSelectListener$p(fragment);
                // With no listener set, a tap only closes the dialog and no download starts.
                if (listener != null) {
                    listener.onPlatformSelected(info);
                }
                // dismiss runs after onPlatformSelected, so the listener is called while the
                // dialog is still showing.
                fragment.dismiss();
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
