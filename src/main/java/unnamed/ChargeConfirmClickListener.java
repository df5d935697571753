/*
 * Click listener for the charge confirmation fragment. It records the return click through the
 * fragment's static accessor first, then finishes the host activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.GameChargeConfirmFragment;

public final class ChargeConfirmClickListener implements View.OnClickListener {
    public final GameChargeConfirmFragment fragment;

    @Override
    public final void onClick(View view) {
        GameChargeConfirmFragment.access$trackReturnClick(this.fragment);
        this.fragment.finishActivity();
    }

    public ChargeConfirmClickListener(GameChargeConfirmFragment fragment) {
        this.fragment = fragment;
    }
}
