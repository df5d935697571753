/*
 * Walks a list of callbacks one index at a time, and each step builds the next link before it
 * handles its own entry. For each entry it reads an integer stored under the entry's preference
 * key in MMKV and compares it with the game id from the current channel info. When that id is
 * nonzero and differs, it opens the game's detail page and stores the new id. Each entry is cast
 * to GameDetailShownPrefs, so any other DownloadCallbacks type throws.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.ChannelInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ChannelIdSaver implements DownloadCallbacks.Listener {
    public List<DownloadCallbacks> downloadCallbacks;
    public int index;
    public ChannelIdSaver(List<DownloadCallbacks> downloadCallbacks, int index) {
        this.downloadCallbacks = downloadCallbacks;
        this.index = index;
    }

    public void processNext() {
        // Recursion stops once index reaches the list size, so an empty list does nothing.
        if (index < downloadCallbacks.size()) {
            DownloadCallbacks task = downloadCallbacks.get(index);
            ChannelIdSaver chain = new ChannelIdSaver(downloadCallbacks, index + 1);
            GameDetailShownPrefs taskImpl = (GameDetailShownPrefs) task;
            String key = taskImpl.preferenceKey;
            if (key == null) {
                Intrinsics.checkNotNullParameter(null, "key");
                throw null;
            }
            MMKV mmkv = MmkvStore.mmkv;
            if (mmkv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
            Integer lastGameId = mmkv.a(key, 0);
            ChannelInfo channelInfo = ChannelReader.channelInfo;
            int currentGameId = channelInfo != null ? channelInfo.getGameId() : 0;
            // Missing channel info or game id 0 skips the entry; stored 5 with current 7 opens
            // game 7 and stores 7, while stored 7 with current 7 does nothing.
            if (currentGameId != 0) {
                if (lastGameId == null || lastGameId != currentGameId) {
                    NavigationHelper.instance.toGameDetail(taskImpl.context, currentGameId);
                    MmkvStore.put(taskImpl.preferenceKey, currentGameId);
                }
            }
            // Recursion adds one stack frame per entry.
            chain.processNext();
        }
    }
}
