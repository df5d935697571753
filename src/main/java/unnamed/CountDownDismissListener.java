/*
 * Click handler for a count-down dialog fragment. It dismisses the fragment's dialog and logs any
 * exception instead of throwing, including one from a null dialog. It then reports the click to
 * the fragment's positive listener as BUTTON_POSITIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTTimeCountDownFragment;

public class CountDownDismissListener implements View.OnClickListener {
  public final TTTimeCountDownFragment fragment;

  @Override
  public void onClick(View v) {
    DialogInterface  dlg = fragment.getDialog();
    try {
      dlg.dismiss();
    } catch (Exception e) {
      Logger.error(fragment.tag, e.getMessage());
    }

    // This still runs after a failed dismiss and receives the same dialog reference.
    if (fragment.positiveListener != null) {
      fragment.positiveListener.onClick(dlg, DialogInterface.BUTTON_POSITIVE);
    }
  }

  public CountDownDismissListener(TTTimeCountDownFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
