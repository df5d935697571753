/*
 * Immutable event carrying one GameDetailInfo, with value equality. Two events are equal exactly
 * when their infos are equal, and hashCode uses the info's hash, so equal events hash alike.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameDetailInfo;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailEvent {

    public final GameDetailInfo gameDetailInfo;

    public GameDetailEvent(GameDetailInfo gameDetailInfo) {
        // The Kotlin null check rejects null, so the final field never holds null.
        if (gameDetailInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameDetailInfo");
            throw null;
        }
        this.gameDetailInfo = gameDetailInfo;
    }

    @Override
    public int hashCode() {
        GameDetailInfo info = this.gameDetailInfo;
        // The constructor rejects null, so this null branch, which returns 0, is never reached.
        return info != null ? info.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GameDetailEvent(gameDetailInfo=" + this.gameDetailInfo + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GameDetailEvent) {
                GameDetailEvent event = (GameDetailEvent) other;
                if (Intrinsics.areEqual(this.gameDetailInfo, event.gameDetailInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
