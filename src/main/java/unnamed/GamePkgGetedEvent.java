/*
 * Immutable event carrying one non-null GamePkgInfo; equality, hash and string form all derive
 * from that single field, so two events with equal infos compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

public final class GamePkgGetedEvent {
    public final GamePkgInfo gamePkgInfo;

    public GamePkgGetedEvent( GamePkgInfo gamePkgInfo) {
        // Null is refused at construction, so gamePkgInfo is set on every instance.
        if(gamePkgInfo!=null) {
            this.gamePkgInfo = gamePkgInfo;
        } else {
            throw new IllegalArgumentException("gamePkgInfo");
        }
    }

    @Override
    public boolean equals(Object other) {
        // Same instance is equal at once; otherwise only another event whose info is equal
        // matches.
        if(this!=other) {
            if(other instanceof GamePkgGetedEvent) {
                GamePkgGetedEvent event = (GamePkgGetedEvent) other;
                if (Intrinsics.areEqual(this.gamePkgInfo, event.gamePkgInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        GamePkgInfo info = this.gamePkgInfo;
        return info!=null ? info.hashCode()
                : 0;
    }

    @Override
    public String toString() {
        return "GamePkgGetedEvent(gamePkgInfo="+this.gamePkgInfo+")";
    }
}
