package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * A tap into the edit alert's input closes an open suggestion dropdown, so typing is not covered.
 */
public class InputClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public InputClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TTEditAlertStyleDialogFragment.dismissSuggestions(fragment);
    }
}
