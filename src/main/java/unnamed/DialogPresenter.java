/*
 * Contract for an object whose show call returns a DialogFragment.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public interface DialogPresenter {
    DialogFragment show();
}
