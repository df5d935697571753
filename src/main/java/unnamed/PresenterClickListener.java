/*
 * Click handler that reports cancellation to the CityPicker's callback and then dismisses the
 * picker, in that order.
 */
package unnamed;

import android.view.View;

public class PresenterClickListener implements View.OnClickListener {

    public final CityPicker presenter;

    public PresenterClickListener(CityPicker presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.mCallback.onCancel();
        presenter.dismiss();
    }
}
