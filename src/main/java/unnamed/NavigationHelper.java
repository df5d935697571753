/*
 * Opens the app's screens from any Context. Each start* method null-checks its required arguments
 * with Kotlin's checkNotNullParameter, which throws a NullPointerException naming the parameter.
 * It then builds an Intent, mostly through NormalActivity.newIntent with a fragment class, adds
 * extras and starts it. Most static to* methods forward to start* on INSTANCE. Six instance to*
 * methods instead build an AspectJ join point from descriptors made at class load and pass a
 * closure to BusinessAspect.checkLogin. Static default-argument bridges rewrite an omitted
 * argument according to a bit mask, then call through.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrelor.wzgame.base.NormalActivity;
import com.fenrelor.wzgame.client.game.AppealDetailFragment;
import com.fenrelor.wzgame.client.game.AppealRequestFragment;
import com.fenrelor.wzgame.client.game.AppealSubmitSuccess;
import com.fenrelor.wzgame.client.game.GameBTListFragment;
import com.fenrelor.wzgame.client.game.GameChargeConfirmFragment;
import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment;
import com.fenrelor.wzgame.client.game.GameH5ListFragment;
import com.fenrelor.wzgame.client.game.GameLabelListFragment;
import com.fenrelor.wzgame.client.game.GameMoreListFragment;
import com.fenrelor.wzgame.client.game.GameSearchFragment;
import com.fenrelor.wzgame.client.game.NewGameListFragment;
import com.fenrelor.wzgame.client.game.NewGameServerFragment;
import com.fenrelor.wzgame.client.game.OrderRecordFragment;
import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment;
import com.fenrelor.wzgame.client.home.HomeActivity;
import com.fenrelor.wzgame.client.mine.EditNickNameFragment;
import com.fenrelor.wzgame.client.mine.FeedbackFragment;
import com.fenrelor.wzgame.client.mine.LoginActivity;
import com.fenrelor.wzgame.client.mine.MinePkgFragment;
import com.fenrelor.wzgame.client.mine.ProfileFragment;
import com.fenrelor.wzgame.client.mine.RefuseLoginFragment;
import com.fenrelor.wzgame.client.mine.RegisterFragment;
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;
import com.fenrelor.wzgame.client.mine.SettingFragment;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.client.web.view.RAWebViewActivity;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Singleton reachable as INSTANCE, instance and Companion, one object created at class load. It
 * holds no state besides the join point descriptors.
 */
public final class NavigationHelper {
    /**
     * Join point descriptors, one per to* method. The static block fills them in, and each call
     * passes them to Factory.makeJP.
     */
    public static final JoinPoint.StaticPart TO_PROFILE_PART;
    /**
     * Descriptor for toGameChargeConfirm; its signature lists all six parameters, in the order
     * that method passes them to makeJP.
     */
    public static final JoinPoint.StaticPart TO_GAME_CHARGE_CONFIRM_PART;
    /**
     * Descriptor for toOrderRecord, with the single Context parameter.
     */
    public static final JoinPoint.StaticPart TO_ORDER_RECORD_PART;
    /**
     * Descriptor for toDetailPkg, whose signature carries the two int ids after the context.
     */
    public static final JoinPoint.StaticPart TO_DETAIL_PKG_PART;
    /**
     * Descriptor for toMinePkg, with the single Context parameter.
     */
    public static final JoinPoint.StaticPart TO_MINE_PKG_PART;
    /**
     * Descriptor for toFeedback, with the single Context parameter.
     */
    public static final JoinPoint.StaticPart TO_FEEDBACK_PART;
    /**
     * Assigned at the end of the static block. The instance and Companion fields copy it further
     * down, which works because the static block runs before their initializers.
     */
    public static final NavigationHelper INSTANCE;

    static {
        // Join point descriptors for the methods that pass through the login aspect
        Factory factory = new Factory("NavigationHelper.kt", NavigationHelper.class);
        // Each descriptor is a method-execution join point. Its signature names the declaring
        // type, the parameter types and names as colon-separated lists, and a void return,
        // matching the to* method it describes.
        TO_PROFILE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toProfile", "com.fenrelor.wzgame.client.NavigationHelper", "android.content.Context",
                "context", "", "void"), 0);
        TO_GAME_CHARGE_CONFIRM_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toGameChargeConfirm", "com.fenrelor.wzgame.client.NavigationHelper",
                "android.content.Context:com.fenrelor.wzgame.client.model.GamePlatformInfo:java.lang.String:java.lang.String:float:java.lang.String",
                "context:selectedGamePlatformInfo:gameAccount:userQQ:price:remark", "", "void"), 0);
        TO_ORDER_RECORD_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toOrderRecord", "com.fenrelor.wzgame.client.NavigationHelper", "android.content.Context",
                "context", "", "void"), 0);
        TO_DETAIL_PKG_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toDetailPkg", "com.fenrelor.wzgame.client.NavigationHelper", "android.content.Context:int:int",
                "context:gameId:packageId", "", "void"), 0);
        TO_MINE_PKG_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toMinePkg", "com.fenrelor.wzgame.client.NavigationHelper", "android.content.Context",
                "context", "", "void"), 0);
        TO_FEEDBACK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "toFeedback", "com.fenrelor.wzgame.client.NavigationHelper", "android.content.Context",
                "context", "", "void"), 0);
        // Created only after every descriptor is set.
        INSTANCE = new NavigationHelper();
    }

    /**
     * Opens the fixed FAQ address in the web view screen through startWebView, so it gets that
     * method's url and webType extras.
     */
    public final void startFaq(Context context) {
        if (context != null) {
            AppEnvironment.isDebugServiceEnabled();
            this.startWebView(context, "http://help.example/info/faq.html");
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the order success screen with the id under extra_order_id, the same key
     * startAppealDetail uses.
     */
    public final void startGameChargeOrderSuccess(Context context, String orderId) {
        if (context != null) {
            if (orderId != null) {
                Intent intent = NormalActivity.newIntent(context, GameChargeOrderSuccessFragment.class);
                intent.putExtra("extra_order_id", orderId);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(null, "orderId");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * One of four start* methods that target an Activity other than NormalActivity. gameId is
     * stored as an int extra under extra_game_id.
     */
    public final void startGameDetail(Context context, int gameId) {
        if (context != null) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("extra_game_id", gameId);
            context.startActivity(intent);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    // Default-argument bridge: bit 2 of the mask means no search key was given
    public static void startGameSearch(NavigationHelper navigationHelper, Context context, String recommSearchKey, int i) {
        // With mask 2 or 3, the AND leaves 2, so the key becomes null and the search opens with no
        // key extra. With mask 0 or 1, it leaves 0 and the caller's key is kept.
        i &= 2;
        if (i != 0) {
            recommSearchKey = null;
        }
        navigationHelper.startGameSearch(context, recommSearchKey);
    }

    public final void startHome(Context context, Integer selectedTab) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Integer matches putExtra's Serializable overload before any unboxing is tried. A
            // null tab is therefore stored as a null extra instead of throwing.
            intent.putExtra("extra_selected_tab", selectedTab);
            // An existing HomeActivity is brought back with the screens above it
            // cleared, instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    // Default-argument bridge: bit 2 of the mask selects the first tab
    public static void startHome(NavigationHelper navigationHelper, Context context, Integer selectedTab, int i) {
        // Worked case: toHome(context) passes null with mask 2; 2 & 2 is 2, so selectedTab becomes
        // 0. With mask 0, the given value goes through, even null.
        i &= 2;
        if (i != 0) {
            selectedTab = 0;
        }
        navigationHelper.startHome(context, selectedTab);
    }

    /**
     * Opens the new-game list in the NormalActivity fragment host with no extras.
     */
    public final void startNewGameList(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, NewGameListFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the new-server list in the fragment host with no extras.
     */
    public final void startNewGameServer(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, NewGameServerFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Builds the host Intent by hand instead of through newIntent. It passes the fragment's class
     * name under extra_fragment_class, the label name, and extra_game_label_toolbar set to true.
     */
    public final void startGameLabelList(Context context, String labelName) {
        if (context != null) {
            if (labelName != null) {
                Intent intent = new Intent();
                intent.setClass(context, NormalActivity.class);
                intent.putExtra("extra_fragment_class", GameLabelListFragment.class.getName());
                intent.putExtra("extra_game_label_name", labelName);
                intent.putExtra("extra_game_label_toolbar", true);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(null, "labelName");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Every page opened here gets webType 1 next to the url; startFaq and toWebView both end here.
     */
    public final void startWebView(Context context, String url) {
        if (context != null) {
            if (url != null) {
                Intent intent = new Intent(context, RAWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("webType", 1);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Starts LoginActivity directly, with no extras.
     */
    public final void startLogin(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the register screen in the fragment host.
     */
    public final void startRegister(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, RegisterFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the password reset screen in the fragment host.
     */
    public final void startResetPassword(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, ResetPasswordFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the settings screen in the fragment host.
     */
    public final void startSetting(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, SettingFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the refused-login screen in the fragment host.
     */
    public final void startRefuseLogin(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, RefuseLoginFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * The recommended key is optional. With null, no extra_recomm_search_key is added at all.
     */
    public final void startGameSearch(Context context, String recommSearchKey) {
        if (context != null) {
            Intent intent = NormalActivity.newIntent(context, GameSearchFragment.class);
            if (recommSearchKey != null) {
                intent.putExtra("extra_recomm_search_key", recommSearchKey);
            }
            context.startActivity(intent);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the platform picker used by search, with no extras.
     */
    public final void startSearchGamePlatformSelect(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, SearchGamePlatformSelectFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Type 0 opens the BT game list and type 1 the H5 list. Any other value starts nothing and
     * returns without error.
     */
    public final void startGameListByType(Context context, int type) {
        if (context != null) {
            if (type == 0) {
                context.startActivity(NormalActivity.newIntent(context, GameBTListFragment.class));
            } else {
                if (type == 1) {
                    context.startActivity(NormalActivity.newIntent(context, GameH5ListFragment.class));
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the platform picker for played games, with no extras.
     */
    public final void startPlayedGamePlatformSelect(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, PlayedGamePlatformSelectFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the appeal detail for an order; the id goes under extra_order_id.
     */
    public final void startAppealDetail(Context context, String orderId) {
        if (context != null) {
            if (orderId != null) {
                Intent intent = NormalActivity.newIntent(context, AppealDetailFragment.class);
                intent.putExtra("extra_order_id", orderId);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(null, "orderId");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * The order info goes under extra_third_part_order_info, which Intent can carry only as a
     * Serializable or Parcelable value.
     */
    public final void startAppealRequest(Context context, OrderChargeInfo orderChargeInfo) {
        if (context != null) {
            if (orderChargeInfo != null) {
                Intent intent = NormalActivity.newIntent(context, AppealRequestFragment.class);
                intent.putExtra("extra_third_part_order_info", orderChargeInfo);
                context.startActivity(intent);
            } else {
                Intrinsics.checkNotNullParameter(null, "orderChargeInfo");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * One of six static start* methods, callable without INSTANCE. It opens the order record
     * screen with no extras.
     */
    public static final void startOrderRecord(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, OrderRecordFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Static; opens the profile screen with no extras.
     */
    public static final void startProfile(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, ProfileFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Static; opens the user's own package list with no extras.
     */
    public static final void startMinePkg(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, MinePkgFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Static; opens the feedback screen with no extras.
     */
    public static final void startFeedback(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, FeedbackFragment.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Needs an Activity because the result comes back to its onActivityResult with request code
     * ProfileFragment.REQUEST_NICKNAME. A plain Context cannot receive it.
     */
    public final void startEditNickName(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(NormalActivity.newIntent(activity, EditNickNameFragment.class), ProfileFragment.REQUEST_NICKNAME);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Title and list are both required. The list must be a Serializable List implementation, or
     * the cast below throws ClassCastException before any screen opens.
     */
    public final void startGameMoreList(Context context, String title, List<GameInfo> gameInfos) {
        if (context != null) {
            if (title != null) {
                if (gameInfos != null) {
                    Intent intent = NormalActivity.newIntent(context, GameMoreListFragment.class);
                    intent.putExtra("extra_game_title", title);
                    intent.putExtra("extra_game_list", (Serializable)gameInfos);
                    context.startActivity(intent);
                } else {
                    Intrinsics.checkNotNullParameter(null, "gameInfos");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Carries both ids as int extras: extra_game_id, the key startGameDetail also uses, and
     * extra_game_packageId.
     */
    public static final void startGamePkgDetail(Context context, int gameId, int packageId) {
        if (context != null) {
            Intent intent = NormalActivity.newIntent(context, GamePkgDetailFragment.class);
            intent.putExtra("extra_game_id", gameId);
            intent.putExtra("extra_game_packageId", packageId);
            context.startActivity(intent);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Checks context, platform info, account and QQ in that order, so the first null among them is
     * the one reported. Remark alone is optional and is left out of the Intent when null. Price is
     * stored as a float extra.
     */
    public static final void startGameChargeConfirm(Context context, GamePlatformInfo selectedGamePlatformInfo, String gameAccount, String userQQ, float price, String remark) {
        if (context != null) {
            if (selectedGamePlatformInfo != null) {
                if (gameAccount != null) {
                    if (userQQ != null) {
                        Intent intent = NormalActivity.newIntent(context, GameChargeConfirmFragment.class);
                        intent.putExtra("extra_platform_info", selectedGamePlatformInfo);
                        intent.putExtra("extra_game_account", gameAccount);
                        intent.putExtra("extra_user_qq", userQQ);
                        intent.putExtra("extra_price", price);
                        if (remark != null) {
                            intent.putExtra("extra_remark", remark);
                        }
                        context.startActivity(intent);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "userQQ");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(null, "gameAccount");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "selectedGamePlatformInfo");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Opens the appeal-submitted screen with no extras.
     */
    public final void startAppealSubmitSuccess(Context context) {
        if (context != null) {
            context.startActivity(NormalActivity.newIntent(context, AppealSubmitSuccess.class));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    // The following entry points run their bodies through the login aspect's around advice
    public final void toDetailPkg(Context context, int gameId, int packageId) {
        // The ints are boxed once for the join point's argument array and again for the closure's
        // array. That array holds this, the arguments in order, and the join point last.
        try {
            JoinPoint joinPoint = Factory.makeJP(TO_DETAIL_PKG_PART, this, this, new Object[]{context, new Integer(gameId), new Integer(packageId)});
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, new Integer(gameId), new Integer(packageId), joinPoint};
            // checkLogin receives only the linked closure, and what happens next is decided there.
            // All six gated methods pass the same flag value.
            aspect.checkLogin(new ShowDialogTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow hands back any throwable unchanged, checked ones included. The throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    public final void toOrderRecord(Context context) {
        try {
            // With one argument, the context goes to makeJP directly instead of in an array.
            JoinPoint joinPoint = Factory.makeJP(TO_ORDER_RECORD_PART, this, this, context);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.checkLogin(new ToOrderRecordClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Login-gated profile entry point, built on TO_PROFILE_PART.
     */
    public final void toProfile(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TO_PROFILE_PART, this, this, context);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.checkLogin(new ToProfileClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Login-gated package list entry point, built on TO_MINE_PKG_PART.
     */
    public final void toMinePkg(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TO_MINE_PKG_PART, this, this, context);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.checkLogin(new ContextTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Login-gated feedback entry point, built on TO_FEEDBACK_PART.
     */
    public final void toFeedback(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TO_FEEDBACK_PART, this, this, context);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            aspect.checkLogin(new ToFeedbackClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * price is boxed to Float in both arrays. No argument is null-checked here before the aspect
     * runs.
     */
    public final void toGameChargeConfirm(Context context, GamePlatformInfo selectedGamePlatformInfo, String gameAccount, String userQQ, float price, String remark) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TO_GAME_CHARGE_CONFIRM_PART, this, this, new Object[]{context, selectedGamePlatformInfo, gameAccount, userQQ, new Float(price), remark});
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, context, selectedGamePlatformInfo, gameAccount, userQQ, new Float(price), remark, joinPoint};
            aspect.checkLogin(new ToGameChargeConfirmClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /*
     * The callers reach this helper as NavigationHelper.instance / Companion / INSTANCE and call
     * to* names; the screens are opened by the start* methods above. The to* entry points that
     * are not login-gated hand straight to start*; they are static so that the Kotlin callers
     * (NavigationHelper.toX(...)) and the Java callers (through an instance) both reach them.
     */
    public static final NavigationHelper instance = INSTANCE;
    public static final NavigationHelper Companion = INSTANCE;

    /** The launcher's name for the default-argument bridge of startHome. */
    public static void navigate(NavigationHelper navigationHelper, Context context, Integer selectedTab, int i) {
        startHome(navigationHelper, context, selectedTab, i);
    }

    /**
     * Same forwarding as navigate, under the $default-style name.
     */
    public static void toHome$default(NavigationHelper navigationHelper, Context context, Integer selectedTab, int i) {
        startHome(navigationHelper, context, selectedTab, i);
    }

    /**
     * Unlike the one-argument form, passes the tab as given, null included, with no mask rewrite.
     */
    public static void toHome(Context context, Integer selectedTab) {
        INSTANCE.startHome(context, selectedTab);
    }

    /** Without a tab, HomeActivity opens on tab 0, as in startHome's bridge. */
    public static void toHome(Context context) {
        startHome(INSTANCE, context, null, 2);
    }

    /**
     * Not login-gated; forwards to startGameDetail on INSTANCE.
     */
    public static void toGameDetail(Context context, int gameId) {
        INSTANCE.startGameDetail(context, gameId);
    }

    /**
     * url must be non-null; startWebView rejects null with a NullPointerException naming url.
     */
    public static void toWebView(Context context, String url) {
        INSTANCE.startWebView(context, url);
    }

    public static void toFaq(Context context) {
        INSTANCE.startFaq(context);
    }

    /**
     * Not login-gated; it opens the login screen itself.
     */
    public static void toLogin(Context context) {
        INSTANCE.startLogin(context);
    }

    public static void toRegister(Context context) {
        INSTANCE.startRegister(context);
    }

    public static void toResetPassword(Context context) {
        INSTANCE.startResetPassword(context);
    }

    public static void toSetting(Context context) {
        INSTANCE.startSetting(context);
    }

    public static void toRefuseLogin(Context context) {
        INSTANCE.startRefuseLogin(context);
    }

    /**
     * A null key is allowed and only leaves out the search extra.
     */
    public static void toGameSearch(Context context, String recommSearchKey) {
        INSTANCE.startGameSearch(context, recommSearchKey);
    }

    public static void toSearchGamePlatformSelect(Context context) {
        INSTANCE.startSearchGamePlatformSelect(context);
    }

    /**
     * Values other than 0 and 1 open nothing, as in startGameListByType.
     */
    public static void toGameListByType(Context context, int type) {
        INSTANCE.startGameListByType(context, type);
    }

    public static void toNewGameList(Context context) {
        INSTANCE.startNewGameList(context);
    }

    public static void toNewGameServer(Context context) {
        INSTANCE.startNewGameServer(context);
    }

    public static void toGameLabelList(Context context, String labelName) {
        INSTANCE.startGameLabelList(context, labelName);
    }

    /**
     * The list must be Serializable, because startGameMoreList casts it.
     */
    public static void toGameMoreList(Context context, String title, List<GameInfo> gameInfos) {
        INSTANCE.startGameMoreList(context, title, gameInfos);
    }

    /**
     * The two-argument form opens the appeal detail for the given order.
     */
    public static void toAppealDetail(Context context, String orderId) {
        INSTANCE.startAppealDetail(context, orderId);
    }

    /**
     * The feature tab's title image (TitleBarContextCoroutine) has no order id: it opens the game
     * search with no key, through startGameSearch's default-argument bridge (mask 2), its only caller.
     */
    public static void toAppealDetail(Context context) {
        startGameSearch(INSTANCE, context, null, 2);
    }

    /**
     * Forwards the order info to startAppealRequest on INSTANCE.
     */
    public static void toAppealRequest(Context context, OrderChargeInfo orderChargeInfo) {
        INSTANCE.startAppealRequest(context, orderChargeInfo);
    }

    public static void toAppealSubmitSuccess(Context context) {
        INSTANCE.startAppealSubmitSuccess(context);
    }

    /**
     * Forwards to startGameChargeOrderSuccess, which requires a non-null order id.
     */
    public static void toGameChargeOrderSuccess(Context context, String orderId) {
        INSTANCE.startGameChargeOrderSuccess(context, orderId);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
