package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.dialog.AppUpgradeDialog;

/**
 * The two buttons of AppUpgradeDialog. Cancel ("later") hands the click to the negative listener
 * and closes the dialog. Confirm ("now") hands it to the positive listener, which starts the
 * download, and swaps the text for the progress view; while the download runs the same button
 * only hides the dialog.
 */
public final class UpgradeButtonClickListener implements View.OnClickListener {
    public final AppUpgradeDialog dialog;

    public UpgradeButtonClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            AppUpgradeDialog.callUpdateLater(dialog);
            AppUpgradeDialog.getNegativeListener(dialog).onClick(dialog.getDialog(), DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        } else if (id == R.id.confirm) {
            if (AppUpgradeDialog.getPercentMode(dialog)) {
                // The download goes on in the background.
                dialog.dismiss();
                return;
            }
            AppUpgradeDialog.callUpdateNow(dialog);
            AppUpgradeDialog.getPositiveListener(dialog).onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
            dialog.showPercentView();
        }
    }
}
