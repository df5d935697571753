package unnamed;

import android.view.View;

/**
 * Click on the "已领取" button of a package row that was already received: the click is taken
 * here so it does not reach the row (which opens the package detail), and nothing else happens.
 */
public final class AlreadyReceivedClickListener implements View.OnClickListener {
    public static final AlreadyReceivedClickListener INSTANCE = new AlreadyReceivedClickListener();

    private AlreadyReceivedClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
