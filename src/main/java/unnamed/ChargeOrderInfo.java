package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

/**
 * A charge order as filled in on the charge tab, before it is confirmed.
 */
public final class ChargeOrderInfo {
    public final GamePlatformInfo platformInfo;
    public final String gameAccount;
    public final String userQq;
    public final float price;
    /** Optional; may be null or empty. */
    public final String remark;

    public ChargeOrderInfo(GamePlatformInfo platformInfo, String gameAccount, String userQq, float price, String remark) {
        this.platformInfo = platformInfo;
        this.gameAccount = gameAccount;
        this.userQq = userQq;
        this.price = price;
        this.remark = remark;
    }
}
