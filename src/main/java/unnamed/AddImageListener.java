package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.mine.FeedbackFragment;

/**
 * The "+" cell of the feedback picture grid: opens the gallery for the pictures still missing.
 */
public final class AddImageListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public AddImageListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FeedbackFragment.access$selectPictures(this.fragment);
    }
}
