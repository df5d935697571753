/*
 * Builds dialog builders from DialogParams. Every path starts from newParams, which only takes the
 * activity's support FragmentManager. The callers then fill in titles, content, button texts and
 * flags, and create wraps the finished params in an AlertDialogBuilder. Null arguments that are
 * checked go to the Kotlin runtime check, which throws naming the parameter, so the following
 * throw null is never reached. Fields that a method does not set keep whatever defaults
 * DialogParams gives them.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.game.R;
import kotlin.jvm.internal.Intrinsics;

/** 创建Dialog构建器的工厂 */
public final class DialogFactory {

    /**
     * Shared instance. The class keeps no state of its own, so every caller can use this one.
     */
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * Returns a fresh AlertDialogBuilder over the given params. The dialog is not shown here.
     */
    public final DialogBuilder create(DialogParams params) {
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(null, "params");
            throw null;
        }
        return new AlertDialogBuilder(params);
    }

    /**
     * Fills only fragmentManager. Every other field keeps its DialogParams default.
     */
    public final DialogParams newParams(FragmentActivity activity) {
        final DialogParams params = new DialogParams();
        params.fragmentManager = activity.getSupportFragmentManager();
        return params;
    }

    /**
     * Title is not checked and may be null. Cancel and confirm labels come from string resources
     * of the given activity.
     */
    public final DialogBuilder createSimpleDialog(FragmentActivity fragmentActivity, String title, String content) {
        if (fragmentActivity == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragmentActivity");
            throw null;
        }
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(null, "content");
            throw null;
        }
        final DialogParams params = newParams(fragmentActivity);
        params.title = title;
        params.content = content;
        params.negativeText = fragmentActivity.getString(R.string.cancel);
        params.positiveText = fragmentActivity.getString(R.string.action_confirm);
        return create(params);
    }

    /**
     * All three arguments must be non-null. Both buttons are forced on, the title is centred and
     * the content is left-aligned.
     */
    public final DialogBuilder createDialogWithTitle(FragmentActivity fragmentActivity, CharSequence title, CharSequence content) {
        if (fragmentActivity == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragmentActivity");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(null, "title");
            throw null;
        }
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(null, "content");
            throw null;
        }
        final DialogParams params = newParams(fragmentActivity);
        params.title = title;
        params.content = content;
        params.showNegationBtn = true;
        params.showPositiveButton = true;
        params.centerTitle = true;
        params.contentGravity = Gravity.LEFT;
        params.negativeText = fragmentActivity.getString(R.string.cancel);
        params.positiveText = fragmentActivity.getString(R.string.action_confirm);
        return create(params);
    }

    /**
     * Only bit 128 of mask is read, and it replaces the passed gravity with Gravity.CENTER. Every text
     * argument and pListener must be non-null, while negativeListener may be null.
     */
    public static DialogBuilder createWithButtons(DialogFactory dialogFactory, FragmentActivity fragmentActivity, String title, String content, String negativeButtonText, DialogInterface.OnClickListener negativeListener, String positiveButtonText, DialogInterface.OnClickListener pListener, int gravity, int mask) {
        // 未指定gravity时默认居中
        if ((mask & 128) != 0) {
            // Applied before any null check. Example: a mask of 129 (128 plus 1) turns any passed
            // gravity into Gravity.CENTER, while a mask of 1 keeps it.
            gravity = Gravity.CENTER;
        }
        if (fragmentActivity == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragmentActivity");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(null, "title");
            throw null;
        }
        if (content == null) {
            Intrinsics.checkParameterIsNotNull(null, "content");
            throw null;
        }
        if (negativeButtonText == null) {
            Intrinsics.checkParameterIsNotNull(null, "negativeButtonText");
            throw null;
        }
        if (positiveButtonText == null) {
            Intrinsics.checkParameterIsNotNull(null, "positiveButtonText");
            throw null;
        }
        if (pListener == null) {
            Intrinsics.checkParameterIsNotNull(null, "pListener");
            throw null;
        }
        // Built through the passed factory instance rather than INSTANCE, so the caller chooses
        // which factory does the wiring.
        DialogParams newParams = dialogFactory.newParams(fragmentActivity);
        newParams.title = title;
        // Content goes through StringUtils.concat together with a newline before it is stored.
        newParams.content = StringUtils.concat("\n", content);
        // Stores the color resource id itself, not a resolved color value.
        newParams.contentColor = R.color.new_deep_gray;
        newParams.negativeText = negativeButtonText;
        newParams.negativeListener = negativeListener;
        newParams.positiveText = positiveButtonText;
        newParams.positiveListener = pListener;
        newParams.contentGravity = gravity;
        // Null was rejected above, so only the empty string reaches here. It hides the negative
        // button and forces the positive one on. Otherwise both visibility flags keep their
        // defaults.
        if (TextUtils.isEmpty(negativeButtonText)) {
            newParams.showNegationBtn = false;
            newParams.showPositiveButton = true;
        }
        return dialogFactory.create(newParams);
    }
}
