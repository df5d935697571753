/*
 * Runs the main screen: a bottom navigation bar over four tab fragments that share one content
 * container, plus a start-side drawer with account and settings items. showTab creates each
 * fragment the first time it is needed; in one transaction it hides the current fragment and then
 * shows or adds the target. switchTab turns a tab index into a tab id; the index comes from a
 * caller or from the launching intent's extra. The injected presenter gets this activity as its
 * view in initViews and subscribes to bus events and requests, whose results come back through
 * view callbacks such as onAuthResult and showUpgradeDialog. Every view lookup goes through
 * findCachedView, which caches findViewById results by id.
 */
package com.fenrelor.wzgame.client.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.BaseToolbarActivity;
import com.fenrelor.wzgame.client.game.GameChargeFragment;
import com.fenrelor.wzgame.client.game.GameFeatureFragment;
import com.fenrelor.wzgame.client.game.GameFragment;
import com.fenrelor.wzgame.client.home.mvp.DailyUpgradeSubscriber;
import com.fenrelor.wzgame.client.home.mvp.HideLoadingConsumer;
import com.fenrelor.wzgame.client.home.mvp.HomeLoginStatusConsumer;
import com.fenrelor.wzgame.client.home.mvp.PlatformGameSelectedConsumer;
import com.fenrelor.wzgame.client.home.mvp.UpgradeCheckErrorConsumer;
import com.fenrelor.wzgame.client.home.mvp.UpgradeCheckSuccessConsumer;
import com.fenrelor.wzgame.client.mine.MyGameFragment;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.UpgradeInfo;
import com.fenrelor.wzgame.widget.ItemUStyle;
import com.fenrelor.wzgame.widget.bt.BottomNavigationViewEx;
import com.fenrelor.wzgame.widget.dialog.AppUpgradeDialog;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DeviceIdHelper;
import unnamed.StringUtils;
import unnamed.DismissDialogListener;
import unnamed.CopyClickListener;
import unnamed.CustomerServiceHelper;
import unnamed.ResourceUtils;
import unnamed.DownloadCallbacks;
import unnamed.ChannelIdSaver;
import unnamed.RxBus;
import unnamed.KeyboardVisibilityListener;
import unnamed.ExitConfirmTask;
import unnamed.SimpleCacheHelper;
import unnamed.ModeSwitchClickListener;
import unnamed.ChargeMainPageEvent;
import unnamed.HideLoadingEvent;
import unnamed.HomeNavigationListener;
import unnamed.LoginStatusEvent;
import unnamed.LoadingDialogUtil;
import unnamed.DialogFactory;
import unnamed.GameDetailShownPrefs;
import unnamed.AppInfo;
import unnamed.PlatformGameSelectedEvent;
import unnamed.ChannelReader;
import unnamed.UpgradeAuthView;
import unnamed.Logger;
import unnamed.AppEnvironment;
import unnamed.StoragePaths;
import unnamed.HomeRequestManager;
import unnamed.HomePresenter2;
import unnamed.PropertiesUtil;
import unnamed.DimensHelper;
import unnamed.NavigationHelper;
import unnamed.ToastManager;
import unnamed.ViewUtils;
import unnamed.UriRouter;
import unnamed.AppInjector;
import unnamed.AuthManager;
import unnamed.ImageLoader;
import kotlin.text.StringsKt;

/**
 * The activity acts as the presenter's UpgradeAuthView and as the click listener for every drawer
 * item and the app info view.
 */
public final class HomeActivity extends BaseToolbarActivity<CustomTitleBar,HomePresenter2>implements UpgradeAuthView,View.OnClickListener {
    /**
     * While true, the next back press only shows a warning; once false, the next press sends the
     * task to the background. It starts as true.
     */
    public boolean exitPending=true;
    /**
     * The fragment now shown in content_main. showTab hides it before showing another and compares
     * it with the target so that reselecting a tab can be skipped.
     */
    public Fragment currentFragment;

    /**
     * showTab creates each tab fragment on first use and reuses it afterwards, so its state
     * survives tab switches.
     */
    public GameFragment gameFragment;
    public GameFeatureFragment gameFeatureFragment;
    public GameChargeFragment gameChargeFragment;
    public MyGameFragment myGameFragment;
    /**
     * Holds tab index 0–3 from the "extra_selected_tab" intent extra, or -1 for none. switchTab
     * consumes it and sets it back to -1.
     */
    public int pendingSelectedTab=-1;

    /**
     * Passed as the first argument to CustomerServiceHelper.connectMerchantWithDefaults when the
     * contact-service item is tapped.
     */
    public CustomerServiceHelper customerServiceHelper;


    @Override
    public int getLayoutId(){
        return R.layout.home_main_v2;
    }

    @Override
    public CustomTitleBar createTitleBar(){
        // Returning null means no custom title bar is created; initTitleBar is empty to match.
        return null;
    }

    /**
     * clickCount and lastClickTime track the multi-tap gesture on app_info; see its branch in
     * onClick.
     */
    public int    clickCount=0;
    public long   lastClickTime;
    @Override
    public    void initData(Bundle savedInstanceState){
        // Injection has to run first because initViews reads the presenter and its request
        // manager.
        initInjector();
        initViews();
        DimensHelper.setStatusBar(this,((DrawerLayout)findCachedView(R.id.user_drawer_layout)),getResources().getColor(R.color.colorPrimary));

        // Fills the drawer header from the current login snapshot, so it is correct before any
        // LoginStatusEvent arrives.
        AuthManager.LoginState manager=AuthManager.LoginState.getInstance().snapshot();
        onAuthResult(manager.loggedIn,manager.authInfo);

        ((RoundTextView)findCachedView(R.id.login_btn)).setOnClickListener(this);
        ((SimpleDraweeView)findCachedView(R.id.avatar)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.order_record)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.my_pkg)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.user_qa)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.contact_service)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.setting)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.current_version)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.share)).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.feedback)).setOnClickListener(this);
        findCachedView(R.id.app_info).setOnClickListener(this);
        ((ItemUStyle)findCachedView(R.id.service_swift)).setOnClickListener(this);

        // The server-switch row is hidden, but its listener and title are still set, so making it
        // visible is enough to bring back the environment switch dialog.
        ItemUStyle switchServerItems=(ItemUStyle)findCachedView(R.id.service_swift);
        switchServerItems.setVisibility(View.GONE);

        // The title reflects the current environment: test server when the debug service flag is
        // on, production otherwise.
        String temp=(AppEnvironment.isDebugServiceEnabled())?"测试服务器(点击切换环境)":"正式服务器(点击切换环境)";

        ((ItemUStyle)findCachedView(R.id.service_swift)).setTitle(temp);

        ((BottomNavigationViewEx)findCachedView(R.id.bottom_tab_nav)).setShiftingEnabled(false);
        ((BottomNavigationViewEx)findCachedView(R.id.bottom_tab_nav)).setItemHorizontalTranslationEnabled(false);
        ((BottomNavigationViewEx)findCachedView(R.id.bottom_tab_nav)).enableAnimation(false);

        // Shows the game tab as the default. force=true bypasses the already-current check and
        // suppresses the tab-click analytics event; mask 4 keeps platformInfo null.
        showTab(this,R.id.tab_game,true,null,4);
        ((ItemUStyle)findCachedView(R.id.current_version)).setText(StringUtils.builder("当前版本").append(AppInfo.getVersionName()).toString());

        ((BottomNavigationViewEx)findCachedView(R.id.bottom_tab_nav)).setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
        // Applies any tab requested by the launching intent. With no request, pendingSelectedTab
        // is -1 and the game tab stays.
        switchTab(null,null);
    }


    @Override
    public void initInjector(){
        ((AppInjector)buildComponent()).injectHomeActivity(this);
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar){

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        // read before super.onCreate, whose initData applies it through switchTab
        pendingSelectedTab=getIntent().getIntExtra("extra_selected_tab",-1);
        // initData runs inside super.onCreate, so the root layout only exists after this call; the
        // keyboard listener is attached afterwards and skipped if the root is null.
        super.onCreate(savedInstanceState);
        View root=this.getRootLayout();
        if(root!=null){
            root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this,root));
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Closes the drawer if it is open, so the activity shows the tab content when it is
        // brought back with a new intent.
        onLoginCancel();
        // Read again for each new intent. An intent without the extra gives -1, and switchTab then
        // changes nothing.
        pendingSelectedTab=intent.getIntExtra("extra_selected_tab",-1);
        switchTab(null,null);
    }

    @Override
    public void onBackPressed(){
        // Back closes the drawer first; the two-step exit applies only when the drawer is closed.
        if(((DrawerLayout)findCachedView(R.id.user_drawer_layout)).isDrawerOpen(Gravity.START)){
            ((DrawerLayout)findCachedView(R.id.user_drawer_layout)).closeDrawer(Gravity.START);
        }else{
            if(exitPending){
                ToastManager.Companion.getInstance().show("再按一次退出");
                exitPending=false;
                // While exitPending is false, the next press goes to the else branch.
                // ExitConfirmTask is scheduled to run 2.5 s after this first press.
                ViewUtils.runDelayed(2500L,new ExitConfirmTask(this,null));
            }else{
                exitPending=true;
                // moveTaskToBack keeps the activity alive instead of finishing it, so returning to
                // the app resumes this screen; exitPending is set back to true.
                this.moveTaskToBack(true);
            }
        }
    }

    @Override
    public void onLoginCancel(){
        if(((DrawerLayout)findCachedView(R.id.user_drawer_layout)).isDrawerOpen(Gravity.START)){
            ((DrawerLayout)findCachedView(R.id.user_drawer_layout)).closeDrawer(Gravity.START);
        }
    }

    @Override
    public void onClick(View v){
        // Dispatches on the tapped view's id; every listener registered in initData leads here.
        switch(v.getId()){
            case com.fenrelor.game38.R.id.login_btn:
                NavigationHelper.instance.toLogin(this);
                break;
            case com.fenrelor.game38.R.id.avatar:
                NavigationHelper.instance.toProfile(this);
                break;
            case com.fenrelor.game38.R.id.order_record:
                NavigationHelper.instance.toOrderRecord(this);
                break;
            case com.fenrelor.game38.R.id.my_pkg:
                NavigationHelper.instance.toMinePkg(this);
                break;
            case com.fenrelor.game38.R.id.user_qa:
                NavigationHelper.instance.toWebView(this,"http://portal.example/info/faq.html");
                break;
            case com.fenrelor.game38.R.id.contact_service:
                // The analytics event is recorded before customer service is opened, so the click
                // is logged whatever the connection call does.
                SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.PersonalCenter_Page),
                        ResourceUtils.getString(R.string.PersonalCenter_ContactService_Click));
                CustomerServiceHelper.connectMerchantWithDefaults(customerServiceHelper,this,null,null,false,14);
                break;
            case com.fenrelor.game38.R.id.setting:
                NavigationHelper.instance.toSetting(this);
                break;
            case com.fenrelor.game38.R.id.current_version:{
                SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.PersonalCenter_Page),
                        ResourceUtils.getString(R.string.PersonalCenter_VersionUpdate_Click));
                // The manual upgrade check runs only while the presenter still has a view. The
                // loading indicator goes up before the request, and both consumers get the view so
                // they can report the outcome.
                HomePresenter2 presenter=getPresenter();
                UpgradeAuthView upgradeView=presenter.view;
                if(upgradeView!=null){
                    ViewUtils.showViewLoading(upgradeView,null,1,null);
                    Disposable disposable=presenter.bindLifecycle(((HomeRequestManager)presenter.requestManager).checkUpgrade())
                            .subscribe(new UpgradeCheckSuccessConsumer(upgradeView,presenter),
                                    new UpgradeCheckErrorConsumer(upgradeView));
                    // The presenter keeps the disposable, so this request is disposed along with
                    // its other subscriptions.
                    presenter.addDisposable(disposable);
                }
                break;
            }
            case com.fenrelor.game38.R.id.share:{
                SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.PersonalCenter_Page),
                        ResourceUtils.getString(R.string.PersonalCenter_Share_Click));

                String title=AppInfo.getAppName();
                // The share link appends the current channel id as a query parameter.
                String channelId=(ChannelReader.getChannel());
                String content="千款游戏，款款打折，还低至3折哦！赶快下载，一起玩";
                String linkUrl=AppEnvironment.isDebugServiceEnabled()?
                        StringUtils.concat("https://portal.example/?channelId=",channelId):
                        StringUtils.concat("https://portal.example/?channelId=",channelId);

                ViewUtils.createShareDialog(title,content,linkUrl).show(this);
                break;
            }
            case com.fenrelor.game38.R.id.feedback:
                // Feedback requires login; a logged-out tap only shows a toast and returns before
                // navigating.
                if(!AuthManager.LoginState.getInstance().isLoggedIn()){
                    showToast("登录后可填写");
                    return;
                }
                NavigationHelper.instance.toFeedback(this);
                break;
            case com.fenrelor.game38.R.id.app_info:{
                // Four quick taps (each within 1.5s of the first) open the application info dialog
                int max_click_count=3;
                // Trace: tap 1 sees clickCount 0, stamps lastClickTime, then passes the 1.5 s
                // check, so clickCount becomes 1. Taps 2 and 3 raise it to 3. Tap 4 matches
                // max_click_count and shows the dialog with no time check. A tap 1.5 s or more
                // after the stamp resets the count to 0 and restamps, and the next tap starts the
                // sequence over.
                if(clickCount==0){
                    lastClickTime=SystemClock.elapsedRealtime();
                }else if(clickCount==max_click_count){
                    // The count is reset before the dialog opens, so the next sequence starts from
                    // zero.
                    clickCount=0;
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setTitle("Application Info");
                    // The message lists the version name and code, device id, user id and user
                    // channel (null without auth info), the emulator check result, and channel
                    // values from several sources. The Copy button gets this same text.
                    String message=StringUtils.builder("Current VersionName :").append(
                            AppInfo.getVersionName()).append("\nCurrent VersionCode : ").append(
                            AppInfo.getVersionCode()).append("\nDevice ID : ").append(DeviceIdHelper.getDeviceId()).append("\nUID : ").append(
                            AuthManager.LoginState.getInstance().currentAuthInfo!=null?
                                    AuthManager.LoginState.getInstance().currentAuthInfo.getUserID():null)

                            .append("\nuser channleId : ").append(AuthManager.LoginState.getInstance().currentAuthInfo!=null?
                                    AuthManager.LoginState.getInstance().currentAuthInfo.getChannel():null)

                            .append("\n是否模拟器运行：").append(checkIsRunningEmulator()).append("\nCPID：").append(ChannelReader.curCp).append(
                            "\nSERVICE Channel : ").append(ChannelReader.getChannel()).append("\nAPK Channel : ").append(
                            ChannelReader.getChannelFromApk(this)).append("\nORG Channel : ").append(PropertiesUtil.getProperty(
                            StoragePaths.rchannelPath+"/channel_guild.properties", "channel")).toString();
                    builder.setMessage(message);
                    // Not cancelable, so the dialog closes only through the OK or Copy buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK",DismissDialogListener.instance);
                    builder.setNegativeButton("复制",new CopyClickListener(this,message));
                    builder.create().show();
                    return;
                }
                if((SystemClock.elapsedRealtime()-lastClickTime)<1500){
                    clickCount++;
                }else{
                    clickCount=0;
                    lastClickTime=SystemClock.elapsedRealtime();
                }
                break;
            }
            case com.fenrelor.game38.R.id.service_swift:{
                String title="是否更换服务器";
                String message="注意切换服务器会关闭app \n请手动重新打开";
                String align="取消";
                String positive="确定";
                // This only asks for confirmation; the switch itself happens in
                // ModeSwitchClickListener. The message warns that the app will close and must be
                // reopened by hand.
                DialogFactory.createWithButtons(DialogFactory.INSTANCE,this,title,message,align,null,positive,new ModeSwitchClickListener(this),0,128).show();
                break;
            }
        }
    }

    /**
     * Returns true if any one heuristic points to an emulator; here its result only appears in the
     * app info dialog text.
     */
    private  boolean checkIsRunningEmulator(){
        // This model is checked first and always reported as a real device, whatever the other
        // checks would say.
        if(Build.MODEL!=null&&Build.MODEL.toUpperCase().startsWith("COOLPAD 8297"))return false;
        // A device with no activity that can handle a DIAL intent is treated as an emulator.
        Intent dialer=new Intent();
        dialer.setData(Uri.parse("tel:12345678910"));
        dialer.setAction("android.intent.action.DIAL");
        boolean isInstalled=dialer.resolveActivity(this.getPackageManager())!=null;

        // A BlueStacks shared folder on external storage also counts as an emulator.
        boolean isInstallBlueStacks=new File(Environment.getExternalStorageDirectory().toString()
                +File.separatorChar+"windows"+File.separatorChar+"BstSharedFolder").exists();


        // Build.SERIAL is compared with "unknown" only below Android O, because from O onward that
        // field reports unknown on real devices too.
        return Build.FINGERPRINT.startsWith("generic")||Build.FINGERPRINT.toLowerCase().contains("vbox")
                ||Build.FINGERPRINT.toLowerCase().contains("test-keys")||Build.MODEL.contains("google_sdk")
                ||Build.MODEL.contains("Emulator")||(Build.VERSION.SDK_INT<Build.VERSION_CODES.O&&Build.SERIAL.equalsIgnoreCase("unknown"))
                ||Build.SERIAL.equalsIgnoreCase("android")||Build.MODEL.contains("Android SDK built for x86")
                ||Build.MANUFACTURER.contains("Genymotion")||(Build.BRAND.startsWith("generic")
                &&Build.DEVICE.startsWith("generic"))||"google_sdk".equals(Build.PRODUCT)
                ||Build.PRODUCT.contains("vbox86p")||Build.DEVICE.contains("vbox86p")
                ||Build.HARDWARE.contains("vbox86")||((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName()
                .toLowerCase()
                .equals(
                        "android")||!isInstalled||isInstallBlueStacks;
    }

    /**
     * Static accessor for the activity's class name.
     */
    public static final String tagOf(HomeActivity activity){
        return activity.getClassName();
    }

    /**
     * Lets code outside this class set or clear the two-step back-press exit flag.
     */
    public static final void setExitPending(HomeActivity activity,boolean exitPending){
        activity.exitPending=exitPending;
    }

    @Override
    public void handleIntent(Intent intent){
        // Only intents with a data URI are routed. Their nested target_navigation_uri parameter
        // goes to UriRouter along with this activity and NavigationHelper.
        Uri uri=intent.getData();
        if(uri!=null){
            // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs.
            // That and any router exception are swallowed, so a bad link leaves the screen
            // unchanged.
            try{
                Logger.debug(getClassName(),"handleIntent data: "+uri);
                String url=uri.getQueryParameter("target_navigation_uri");
                if(url!=null){
                    Logger.debug(getClassName(),"handleIntent internal url jump: "+url);
                    UriRouter.RouterHolder.INSTANCE.handleUrl(this,url,NavigationHelper.instance);
                }
            }catch(Exception ignore){
            }
        }
    }


    // Bit 2 of defaultsMask resets force to false, bit 4 resets platformInfo to null
    public static boolean showTab(HomeActivity activity,int tabId,boolean force,GamePlatformInfo platformInfo,int defaultsMask){
        // Mask examples: initData passes 4 (force stays true, platformInfo dropped); switchTab
        // passes 2 (force becomes false, platformInfo kept).
        if((defaultsMask&2)!=0){
            force=false;
        }
        if((defaultsMask&4)!=0){
            platformInfo=null;
        }
        // Hiding the current fragment is queued first, but every early return of false leaves the
        // transaction uncommitted, so the current tab stays visible.
        FragmentTransaction transaction=activity.getSupportFragmentManager().beginTransaction();

        if(activity.currentFragment!=null){
            transaction.hide(activity.currentFragment);
        }

        switch(tabId){
            case R.id.tab_game:
                // Reselecting the current tab without force does nothing.
                if(activity.currentFragment==activity.gameFragment&&!force){
                    return false;
                }
                if(activity.gameFragment==null){
                    activity.gameFragment=new GameFragment();
                    activity.currentFragment=activity.gameFragment;
                    transaction.add(R.id.content_main,activity.gameFragment);
                }else{
                    activity.currentFragment=activity.gameFragment;
                    transaction.show(activity.currentFragment);
                }
                // Analytics are logged only for non-forced switches, so the default tab shown at
                // startup is not counted.
                if(!force){
                    SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Game_Main_Tab_Click));
                }
                // commitAllowingStateLoss lets a switch go through even after onSaveInstanceState,
                // at the cost of the change being lost if the activity is recreated.
                transaction.commitAllowingStateLoss();
                return true;
            case R.id.tab_feature:
                if(activity.currentFragment==activity.gameFeatureFragment&&!force){
                    return false;
                }
                // platformInfo becomes the fragment's arguments only when the fragment is created.
                // An existing feature or charge fragment is shown unchanged, and a new
                // platformInfo is dropped.
                if(activity.gameFeatureFragment==null){
                    activity.gameFeatureFragment=new GameFeatureFragment();
                    if(platformInfo!=null){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("extra_platform_info",platformInfo);
                        activity.gameFeatureFragment.setArguments(bundle);
                    }
                    activity.currentFragment=activity.gameFeatureFragment;
                    transaction.add(R.id.content_main,activity.gameFeatureFragment);
                }else{
                    activity.currentFragment=activity.gameFeatureFragment;
                    transaction.show(activity.currentFragment);
                }
                transaction.commitAllowingStateLoss();
                return true;
            case R.id.tab_charge:
                if(activity.currentFragment==activity.gameChargeFragment&&!force){
                    return false;
                }
                // The charge tab needs login unless a platform game is supplied. Otherwise it
                // opens login and returns false without switching.
                if(!AuthManager.LoginState.getInstance().isLoggedIn()&&platformInfo==null){
                    NavigationHelper.instance.toLogin(activity);
                    return false;
                }
                if(activity.gameChargeFragment==null){
                    activity.gameChargeFragment=new GameChargeFragment();
                    if(platformInfo!=null){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("extra_platform_info",platformInfo);
                        activity.gameChargeFragment.setArguments(bundle);
                    }
                    activity.currentFragment=activity.gameChargeFragment;
                    transaction.add(R.id.content_main,activity.gameChargeFragment);
                }else{
                    activity.currentFragment=activity.gameChargeFragment;
                    transaction.show(activity.currentFragment);
                }
                if(!force){
                    SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.Charge_Main_Tab_Click));
                }
                transaction.commitAllowingStateLoss();
                return true;
            case R.id.tab_my:
                if(activity.currentFragment==activity.myGameFragment&&!force){
                    return false;
                }
                // The personal tab needs login whether or not platformInfo is given.
                if(!AuthManager.LoginState.getInstance().isLoggedIn()){
                    NavigationHelper.instance.toLogin(activity);
                    return false;
                }
                if(activity.myGameFragment==null){
                    activity.myGameFragment=new MyGameFragment();
                    activity.currentFragment=activity.myGameFragment;
                    transaction.add(R.id.content_main,activity.myGameFragment);
                }else{
                    activity.currentFragment=activity.myGameFragment;
                    transaction.show(activity.currentFragment);
                }
                if(!force){
                    SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Main_Page),
                            ResourceUtils.getString(R.string.MyGame_Main_Tab_Click));
                }
                transaction.commitAllowingStateLoss();
                return true;
            // Unknown ids, such as R.id.nothing from switchTab, change nothing.
            default:
                return false;
        }
    }

    public final void switchTab(GamePlatformInfo info,Integer index){
        // An explicit index wins; otherwise the pending intent tab is used, and -1 from either
        // means no switch. Example: switchTab(info, 2) shows the charge tab with info;
        // switchTab(null, null) with pending 1 shows the feature tab.
        final int pendingTab=pendingSelectedTab;
        index=index==null?pendingTab:index;
        index=index==-1?null:index;
        if(index!=null){
            int i=index.intValue();
            // Indices 0–3 map to the game, feature, charge and personal tabs. Any other index maps
            // to R.id.nothing, which showTab rejects.
            showTab(this,i==0?R.id.tab_game:i==1?R.id.tab_feature:i==2?R.id.tab_charge:i==3?R.id.tab_my:R.id.nothing,
                    false,info,2);
            BottomNavigationViewEx nv=((BottomNavigationViewEx)findCachedView(R.id.bottom_tab_nav));
            // The bottom bar is set to index i whatever showTab returned.
            nv.setCurrentItem(i);
        }

        // Cleared in every case, so a pending intent tab is applied only once.
        pendingSelectedTab=-1;
    }

    @Override
    public void showLoading(){
        // Shows a red dot on the version row; no loading indicator is shown here.
        final ItemUStyle itemUStyle=(ItemUStyle)findCachedView(R.id.current_version);
        itemUStyle.showRedDot();
    }

    /**
     * A game was chosen for charging: the selector dialog still open over this screen is closed
     * before the charge tab shows the game.
     */
    @Override
    public void dismissGameSelector(){
        // Only fragments directly in the activity's manager are checked, so dialogs in child
        // fragment managers stay open. Every top-level DialogFragment is dismissed, not only the
        // selector.
        for(Fragment fragment:getSupportFragmentManager().getFragments()){
            if(fragment instanceof DialogFragment){
                ((DialogFragment)fragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void openUserDrawer(){
        // The check keeps an already open drawer from being opened again; ChargeMainPageEvent
        // leads here.
        if(!((DrawerLayout)findCachedView(R.id.user_drawer_layout)).isDrawerOpen(Gravity.START)){
            ((DrawerLayout)findCachedView(R.id.user_drawer_layout)).openDrawer(Gravity.START);
        }
    }

    @Override
    public void hideLoading(){
        // Closes the loading dialog that showStatus opens.
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void showUpgradeDialog(UpgradeInfo upgradeInfo,DialogInterface.OnClickListener negativeListener,DialogInterface.OnClickListener positiveListener){
        // A new dialog is created on each call; the two listeners receive the user's choice.
        AppUpgradeDialog dialog=new AppUpgradeDialog();
        dialog.bindUpgradeInfo(upgradeInfo,negativeListener,positiveListener);
        dialog.show(getSupportFragmentManager(),null);
    }


    @Override
    public void showStatus(String status){
        // The status text is ignored; only a generic loading dialog is shown.
        LoadingDialogUtil.showLoading(this,null);
    }

    @Override
    public void onAuthResult(boolean succeed,AuthInfo authInfo){
        // A success flag without auth info is shown as the logged-out state.
        if(succeed&&authInfo!=null){
            // The avatar loads only when a URL is present, so a null URL keeps whatever image is
            // already shown. The display name is the nickname unless it is null or blank, else the
            // user name.
            String iconUrl=authInfo.getAvatarURL();
            if(iconUrl!=null){
                ImageLoader.instance.loadUrl(iconUrl,
                        ((SimpleDraweeView)HomeActivity.this.findCachedView(R.id.avatar)));
            }
            ((TextView)findCachedView(R.id.user_name)).setVisibility(View.VISIBLE);
            ((TextView)findCachedView(R.id.user_name)).setText(
                    authInfo.getNickName()==null||StringsKt.isBlank(authInfo.getNickName())?
                            authInfo.getUserName():authInfo.getNickName());
            ((RoundTextView)findCachedView(R.id.login_btn)).setVisibility(View.GONE);
        }else{
            // Logged-out state: default avatar, name hidden, login button shown.
            ImageLoader.instance.showImage(findCachedView(R.id.avatar).getContext(),
                    R.mipmap.ic_user_defalut,
                    ((SimpleDraweeView)findCachedView(R.id.avatar)));
            ((TextView)findCachedView(R.id.user_name)).setVisibility(View.GONE);
            ((RoundTextView)findCachedView(R.id.login_btn)).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPlatformLogin(GamePlatformInfo platformInfo){
        // A null platform is ignored.
        if(platformInfo==null){
            return;
        }
        // Navigates home with index -1, then switches straight to the charge tab (index 2) with
        // the platform, which lets the charge tab open without login.
        NavigationHelper.instance.toHome(this,Integer.valueOf(-1));
        switchTab(platformInfo,Integer.valueOf(2));
    }


    @Override
    public void initViews(){
        HomePresenter2 presenter=getPresenter();
        // The view is attached before any subscription, because the consumers report through
        // presenter.view.
        presenter.view=this;
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(LoginStatusEvent.class,new HomeLoginStatusConsumer(presenter)));
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(HideLoadingEvent.class,new HideLoadingConsumer(presenter)));
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(ChargeMainPageEvent.class,event->openUserDrawer()));
        // The home data request runs through the shared schedulers and the lifecycle binding.
        // DailyUpgradeSubscriber handles it, and its subscription is not added to the presenter's
        // disposables.
        presenter.bindLifecycle(ViewUtils.applySchedulers(((HomeRequestManager)presenter.requestManager).api.loadHomeData()))
                .subscribe(new DailyUpgradeSubscriber(presenter,this));
        presenter.addDisposable(RxBus.Companion.getInstance().subscribe(PlatformGameSelectedEvent.class,new PlatformGameSelectedConsumer(presenter)));
        // Builds a one-element interceptor list and starts processing it at index 0.
        ArrayList<DownloadCallbacks> interceptors=new ArrayList<>();
        interceptors.add(new GameDetailShownPrefs(getContext()));
        new ChannelIdSaver(interceptors,0).processNext();
    }

    /**
     * Results are cached by id. A null result is also stored, but since get then returns null, the
     * view is searched for again on the next call. Results are only meaningful once the content
     * view is set.
     */
    public View findCachedView(int id){
        if(viewCache==null)viewCache=new HashMap();
        View v=(View)viewCache.get(id);
        if(v==null){
            v=findViewById(id);
            viewCache.put(id,v);
        }
        return v;
    }

    @Override
    public Context getContext(){
        // The activity serves as its own context.
        return this;
    }

    /**
     * Created lazily by findCachedView; a raw map from Integer id to View.
     */
    public HashMap viewCache;
}
