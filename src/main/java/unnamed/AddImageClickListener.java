package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.AppealRequestFragment;

/**
 * The "+" cell of the appeal picture grid: opens the gallery for as many pictures as there is room.
 */
public final class AddImageClickListener implements View.OnClickListener {
    public final AppealRequestFragment fragment;

    public AddImageClickListener(AppealRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppealRequestFragment.access$openGallery(this.fragment);
    }
}
