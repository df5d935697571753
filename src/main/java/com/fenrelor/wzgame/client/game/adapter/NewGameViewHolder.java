/*
 * Extends the standard game row with a launch line: bind fills everything through
 * GameViewHolder.bind, then sets new_server_info to say the game launched today or on a given
 * month and day.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameInfo;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadInfo;
import unnamed.TimeUtil;

public final class NewGameViewHolder extends GameViewHolder {
    public NewGameViewHolder(View view) {
        super(requireItemView(view));
    }

    @Override
    public void bind(GameInfo gameInfo, DownloadInfo downloadInfo, boolean downloadMode) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
        // The base binding runs first, so the launch text below is written after the shared views
        // are filled.
        super.bind(gameInfo, downloadInfo, downloadMode);
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.new_server_info);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.new_server_info");
        // The online time is given in seconds.
        long onlineTime = gameInfo.getOnlineTime();
        // isToday receives milliseconds, so 86,400 s becomes 86,400,000 ms. The text reads 今日上线
        // ("online today") or the month and day followed by 上线, and the view is made visible in
        // both cases.
        if (TimeUtil.isToday(((long) 1000) * onlineTime)) {
            textView.setText("今日上线");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(TimeUtil.formatMonthDay(onlineTime) + "上线");
            textView.setVisibility(View.VISIBLE);
        }
    }
}
