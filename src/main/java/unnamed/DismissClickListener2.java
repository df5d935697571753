/*
 * A click listener that dismisses the BigImageBrowserDialog it was given when the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog;

public class DismissClickListener2 implements View.OnClickListener {
    public final BigImageBrowserDialog dialog;

    public DismissClickListener2(BigImageBrowserDialog bigImageBrowserDialog) {
        this.dialog = bigImageBrowserDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
