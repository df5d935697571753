/*
 * Click listener that empties the edit input of the dialog fragment given to its constructor: each
 * click sets that input's text to the empty string, whatever it held before.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

public class ClearTextListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    @Override
    public void onClick(View view) {
        TTEditAlertStyleDialogFragment.getEditInput(this.fragment).setText("");
    }

    public ClearTextListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
}
