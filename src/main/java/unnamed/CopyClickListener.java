/*
 * On click, writes the text given at construction to the system clipboard as a plain-text clip.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The "复制" button of the home screen's application-info dialog: puts the shown text on the
 * clipboard.
 */
public final class CopyClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String message;

    public CopyClickListener(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When no clipboard service is returned, the click does nothing, not even the toast.
        if (clipboard != null) {
            // The label only describes the clip; pasting gives message alone.
            clipboard.setPrimaryClip(ClipData.newPlainText("Application Info", message));
            ToastManager.Companion.getInstance().show("已复制");
        }
    }
}
