package unnamed;

import android.content.Context;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import org.aspectj.runtime.internal.Conversions;

/**
 * The body of NavigationHelper.toGameChargeConfirm, run by BusinessAspect.checkLogin once the user
 * is logged in. The array holds the helper, the six arguments (price boxed) and the join point.
 */
public class ToGameChargeConfirmClosure extends InvokeArgsBase {
    public ToGameChargeConfirmClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        Context context = (Context) this.args[1];
        GamePlatformInfo platformInfo = (GamePlatformInfo) this.args[2];
        String gameAccount = (String) this.args[3];
        String userQQ = (String) this.args[4];
        float price = Conversions.floatValue(this.args[5]);
        String remark = (String) this.args[6];
        NavigationHelper.startGameChargeConfirm(context, platformInfo, gameAccount, userQQ, price, remark);
        return null;
    }
}
