/*
 * Maps screens to page names for tracking. Each report method null-checks its argument, then hands
 * the screen to a dispatch method. The dispatch method tests the screen's class against a fixed
 * list and, on a match, passes the name from a string resource to the given callback. Activities
 * match as game detail or login, fragments as one of three main tab pages or sixteen secondary
 * pages. A web activity is named only when its page URL contains the FAQ address. The on* methods
 * route resume and pause events to different callback objects, so the same page name reaches one
 * action when the page resumes and another when it pauses.
 */
package unnamed;

import com.fenrelor.core.base.BaseActivity;
import com.fenrelor.core.base.BaseFragment;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.game.GameBTListFragment;
import com.fenrelor.wzgame.client.game.GameChargeConfirmFragment;
import com.fenrelor.wzgame.client.game.GameChargeOrderSuccessFragment;
import com.fenrelor.wzgame.client.game.GameFeatureFragment;
import com.fenrelor.wzgame.client.game.GameFragment;
import com.fenrelor.wzgame.client.game.GameH5ListFragment;
import com.fenrelor.wzgame.client.game.GameMoreListFragment;
import com.fenrelor.wzgame.client.game.GameSearchFragment;
import com.fenrelor.wzgame.client.game.NewGameListFragment;
import com.fenrelor.wzgame.client.game.NewGameServerFragment;
import com.fenrelor.wzgame.client.game.OrderRecordFragment;
import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.SearchGamePlatformSelectFragment;
import com.fenrelor.wzgame.client.game.detail.GameDetailActivity;
import com.fenrelor.wzgame.client.mine.LoginActivity;
import com.fenrelor.wzgame.client.mine.MinePkgFragment;
import com.fenrelor.wzgame.client.mine.MyGameFragment;
import com.fenrelor.wzgame.client.mine.ProfileFragment;
import com.fenrelor.wzgame.client.mine.RegisterFragment;
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment;
import com.fenrelor.wzgame.client.mine.SettingFragment;
import com.fenrelor.wzgame.client.web.view.RAWebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * @description : 根据页面类型取得页面名称并回调
 */
public final class PageTracker {

    /**
     * Resume path for activities: a web activity goes to the FAQ check with WebFaqPageTag, and any
     * other activity to the activity lookup with SetPageIdAction.
     */
    public final void reportActivityPage(BaseActivity context) {
        // A null context ends in throw null, which raises a NullPointerException if
        // Intrinsics.checkNotNullParameter returns.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (context instanceof RAWebViewActivity) {
            RAWebViewActivity rAWebViewActivity = (RAWebViewActivity) context;
            BridgeHost webController = ((RAWebViewActivity) context).getWebController();
            Intrinsics.checkNotNullExpressionValue(webController, "context.webView");
            // The web controller must be a BaseWebPage; any other BridgeHost makes this cast
            // throw ClassCastException.
            String str = ((BaseWebPage) webController).params.url;
            // A null URL fails here, so dispatchFaqPage always receives a non-null string to
            // search.
            Intrinsics.checkNotNullExpressionValue(str, "context.webView.url");
            dispatchFaqPage(rAWebViewActivity, str, WebFaqPageTag.INSTANCE);
        } else {
            // An activity that is neither a GameDetailActivity nor a LoginActivity produces no
            // SetPageIdAction call.
            dispatchActivityPage(context, SetPageIdAction.INSTANCE);
        }
    }

    /**
     * Resume path for tab pages: only GameFragment, GameFeatureFragment and MyGameFragment reach
     * MainFragmentPageAction.
     */
    public final void reportMainFragmentPage(BaseFragment context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        dispatchMainFragmentPage(context, MainFragmentPageAction.INSTANCE);
    }

    /**
     * Pause path for secondary pages. It uses the same sixteen-type lookup as
     * reportSecondaryFragmentPage, with FragmentPageAction as the callback.
     */
    public final void reportFragmentPage(BaseFragment context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        dispatchSecondaryFragmentPage(context, FragmentPageAction.INSTANCE);
    }

    /**
     * Pause counterpart of reportMainFragmentPage: the same three tab pages are named, but
     * SubFragmentPageAction receives the name.
     */
    public final void reportSubFragmentPage(BaseFragment context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        dispatchMainFragmentPage(context, SubFragmentPageAction.INSTANCE);
    }

    /**
     * Pause counterpart of reportActivityPage. It repeats the web branch, including the
     * BaseWebPage cast and both null checks, but sends FAQ pages to WebFaqPageAction and other
     * activities to ActivityPageAction.
     */
    public final void reportWebActivityPage(BaseActivity context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (context instanceof RAWebViewActivity) {
            RAWebViewActivity rAWebViewActivity = (RAWebViewActivity) context;
            BridgeHost webController = ((RAWebViewActivity) context).getWebController();
            Intrinsics.checkNotNullExpressionValue(webController, "context.webView");
            String str = ((BaseWebPage) webController).params.url;
            Intrinsics.checkNotNullExpressionValue(str, "context.webView.url");
            dispatchFaqPage(rAWebViewActivity, str, WebFaqPageAction.INSTANCE);
        } else {
            dispatchActivityPage(context, ActivityPageAction.INSTANCE);
        }
    }

    /**
     * Resume path for secondary pages; PageOpener receives the name.
     */
    public final void reportSecondaryFragmentPage(BaseFragment context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        dispatchSecondaryFragmentPage(context, PageOpener.INSTANCE);
    }

    /**
     * The callback always gets null as its second argument. For any class other than these two,
     * nothing is called.
     */
    public final void dispatchActivityPage(BaseActivity context, Function2<? super String, Object, Unit> block) {
        if (context instanceof GameDetailActivity) {
            String string = context.getString(R.string.Game_Detail_Page);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Game_Detail_Page)");
            block.invoke(string, null);
        } else if (context instanceof LoginActivity) {
            String string2 = context.getString(R.string.Login_Page);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.Login_Page)");
            block.invoke(string2, null);
        }
    }

    /**
     * The instanceof tests also match subclasses and are tried in order, so the first listed type
     * a fragment extends decides its name; any other fragment produces no call.
     */
    public final void dispatchMainFragmentPage(BaseFragment context, Function2<? super String, Object, Unit> block) {
        if (context instanceof GameFragment) {
            String string = context.getString(R.string.Game_Main_Page);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Game_Main_Page)");
            block.invoke(string, null);
        } else if (context instanceof GameFeatureFragment) {
            String string2 = context.getString(R.string.Recommend_Main_Page);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.Recommend_Main_Page)");
            block.invoke(string2, null);
        } else if (context instanceof MyGameFragment) {
            String string3 = context.getString(R.string.MyGame_Main_Page);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.MyGame_Main_Page)");
            block.invoke(string3, null);
        }
    }

    /**
     * Each of the sixteen fragment types maps to its own string resource, and the first matching
     * instanceof test in this order wins. A fragment not listed produces no callback, so adding a
     * new page means adding a branch here.
     */
    public final void dispatchSecondaryFragmentPage(BaseFragment context, Function2<? super String, Object, Unit> block) {
        if (context instanceof RegisterFragment) {
            String string = context.getString(R.string.Regist_Page);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Regist_Page)");
            block.invoke(string, null);
        } else if (context instanceof ResetPasswordFragment) {
            String string2 = context.getString(R.string.Password_Reset_Page);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.Password_Reset_Page)");
            block.invoke(string2, null);
        } else if (context instanceof GameSearchFragment) {
            String string3 = context.getString(R.string.Search_Page);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.Search_Page)");
            block.invoke(string3, null);
        } else if (context instanceof GameMoreListFragment) {
            String string4 = context.getString(R.string.ListDetail_Page);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.ListDetail_Page)");
            block.invoke(string4, null);
        } else if (context instanceof NewGameListFragment) {
            String string5 = context.getString(R.string.NewGameList_Page);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.NewGameList_Page)");
            block.invoke(string5, null);
        } else if (context instanceof NewGameServerFragment) {
            String string6 = context.getString(R.string.NewServerList_Page);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.NewServerList_Page)");
            block.invoke(string6, null);
        } else if (context instanceof GameBTListFragment) {
            String string7 = context.getString(R.string.BTGameList_Page);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.BTGameList_Page)");
            block.invoke(string7, null);
        } else if (context instanceof GameH5ListFragment) {
            String string8 = context.getString(R.string.H5GameList_Page);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.H5GameList_Page)");
            block.invoke(string8, null);
        } else if (context instanceof ProfileFragment) {
            String string9 = context.getString(R.string.PersonalInfo_Page);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.PersonalInfo_Page)");
            block.invoke(string9, null);
        } else if (context instanceof OrderRecordFragment) {
            String string10 = context.getString(R.string.OrderRecords_Page);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.OrderRecords_Page)");
            block.invoke(string10, null);
        } else if (context instanceof MinePkgFragment) {
            String string11 = context.getString(R.string.MyGift_Page);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.MyGift_Page)");
            block.invoke(string11, null);
        } else if (context instanceof SettingFragment) {
            String string12 = context.getString(R.string.Settings_Page);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.string.Settings_Page)");
            block.invoke(string12, null);
        } else if (context instanceof GameChargeConfirmFragment) {
            String string13 = context.getString(R.string.PayComfirm_Page);
            Intrinsics.checkNotNullExpressionValue(string13, "context.getString(R.string.PayComfirm_Page)");
            block.invoke(string13, null);
        } else if (context instanceof PlayedGamePlatformSelectFragment) {
            String string14 = context.getString(R.string.Charge_Search_Page);
            Intrinsics.checkNotNullExpressionValue(string14, "context.getString(R.string.Charge_Search_Page)");
            block.invoke(string14, null);
        } else if (context instanceof SearchGamePlatformSelectFragment) {
            String string15 = context.getString(R.string.Charge_SearchResult_Page);
            // The shortened text is only the message used if getString returns null; the resource
            // read is Charge_SearchResult_Page.
            Intrinsics.checkNotNullExpressionValue(string15, "context.getString(R.stri\u2026Charge_SearchResult_Page)");
            block.invoke(string15, null);
        } else if (context instanceof GameChargeOrderSuccessFragment) {
            String string16 = context.getString(R.string.SummitSucceed_Page);
            Intrinsics.checkNotNullExpressionValue(string16, "context.getString(R.string.SummitSucceed_Page)");
            block.invoke(string16, null);
        }
    }

    /**
     * block takes only the name here, unlike the two-argument callbacks of the other dispatch
     * methods; for any URL that does not contain the FAQ address it is never called.
     */
    public final void dispatchFaqPage(RAWebViewActivity context, String str, Function1<? super String, Unit> block) {
        // This is a substring test, so the FAQ address still matches with a query string or anchor
        // after it; the same page over HTTPS does not match because the scheme is part of the
        // searched text.
        if (StringsKt.contains(str, "http://help.example/info/faq.html", false)) {
            String string = context.getString(R.string.Problems_Page);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Problems_Page)");
            block.invoke(string);
        }
    }

    /*
     * The lifecycle entry points the base screens call (BaseActivity, BaseFragment,
     * LazyLoadFragment): a resumed page is recorded, a paused page is reported as left. A
     * fragment is looked up both as a main (tab) page and as a secondary page; at most one
     * lookup names it.
     */
    public final void onPageResume(BaseActivity context) {
        // Activity resume: the name goes to SetPageIdAction, or to WebFaqPageTag for a FAQ web
        // page.
        reportActivityPage(context);
    }

    public final void onActivityPause(BaseActivity context) {
        // Activity pause uses the web variant, so FAQ pages go to WebFaqPageAction and other known
        // activities to ActivityPageAction.
        reportWebActivityPage(context);
    }

    public final void onPageResume(BaseFragment context) {
        // Both lookups always run. A fragment in neither list, such as a plain BaseFragment,
        // triggers no callback.
        reportMainFragmentPage(context);
        reportSecondaryFragmentPage(context);
    }

    public final void onFragmentPause(BaseFragment context) {
        // Pause keeps the resume order: the tab lookup first, then the secondary lookup.
        reportSubFragmentPage(context);
        reportFragmentPage(context);
    }
}
