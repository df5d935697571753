package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form warnings of the charge confirmation page (GameChargeSubmitCoroutine).
 */
public final class CommonHelper {
    private CommonHelper() {
    }

    /**
     * Shows the string resId to the user as a toast on the page. expr is the source text of the
     * lookup, named by the null check.
     */
    public static void showWarn(int resId, String expr, OrderChargeCallback callback) {
        String text = ResourceUtils.getString(resId);
        Intrinsics.checkExpressionValueIsNotNull(text, expr);
        callback.showToast(text);
    }
}
