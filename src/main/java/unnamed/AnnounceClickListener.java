package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.model.GameAnnounceInfo;

public final class AnnounceClickListener implements View.OnClickListener {
    public final AnnounceViewHolder owner;
    public final GameAnnounceInfo announceInfo;

    public AnnounceClickListener(AnnounceViewHolder announceViewHolder, GameAnnounceInfo gameAnnounceInfo) {
        owner = announceViewHolder;
        announceInfo = gameAnnounceInfo;
    }

    @Override
    public final void onClick(View view) {
        // Opens the announcement's getMeterialUrl in a web view using the holder's host context.
        NavigationHelper.instance.toWebView(owner.host.context, announceInfo.getMeterialUrl());
    }
}
