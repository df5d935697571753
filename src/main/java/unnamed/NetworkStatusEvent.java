/*
 * Value object for a network type change. Equality, hash and text form depend only on netType.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkStatusEvent {
    public final int netType;

    public NetworkStatusEvent(int netType) {
        this.netType = netType;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // The same instance is equal at once; otherwise the object must be a NetworkStatusEvent
        // with the same netType.
        if (this != object) {
            if (object instanceof NetworkStatusEvent) {
                if (this.netType == ((NetworkStatusEvent) object).netType) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal events share a netType, so returning it keeps hashCode consistent with equals.
        return this.netType;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkStatusEvent(netType=");
        sb.append(this.netType);
        sb.append(")");
        // For netType 1 this gives "NetworkStatusEvent(netType=1)".
        return sb.toString();
    }
}
