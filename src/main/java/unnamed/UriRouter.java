package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public class UriRouter {

    /**
     * The simple class name, used as the log tag in handleNavUri.
     */
    public final String tag = UriRouter.class.getSimpleName();

    public UriRouter() {
    }

    /**
     * Returns true when a navigation happened or a navigation error was reported. Returns false
     * for unsupported custom links and for non-web strings.
     */
    public boolean handleUrl(Context context, String cmd, NavigationHelper navigationHelper) {

        Uri uri = Uri.parse(cmd);

        boolean isHandled = false;
        // For the custom scheme, only host "nav" is dispatched. Any other host, or a nav path
        // handleNavUri rejects, falls through to the upgrade toast and returns false.
        if ("ttwjgh".equals(uri.getScheme())) {
            if ("nav".equals(uri.getHost())) {
                try {
                    isHandled = handleNavUri(context, uri, navigationHelper);
                } catch (Exception e) {
                    // Any exception thrown while navigating is logged and shown as a toast. A
                    // missing or non-numeric id, such as gameId=abc, reaches Integer.parseInt as a
                    // NumberFormatException and gets the parameter-error toast.
                    NavigationException navigationException = new NavigationException(e);
                    Exception exception = navigationException.exception;
                    if (exception != null) {
                        exception.printStackTrace();
                        Logger.e(NavigationException.class.getSimpleName(), String.format("跳转出错(uri=%s\n),err=%s", uri.toString(), navigationException.exception.getCause()));

                        if (navigationException.exception instanceof NumberFormatException) {
                            ToastManager.Companion.getInstance().show("跳转链接参数错误");
                        } else {
                            ToastManager.Companion.getInstance().show("跳转出错");
                        }
                    } else {
                        ToastManager.Companion.getInstance().show("跳转出错");
                    }
                    // A failed navigation still counts as handled, because the user has already
                    // been told about the error.
                    isHandled = true;
                }
            }
            if (!isHandled) {
                ToastManager.Companion.getInstance().show("不支持的跳转链接，请升级到最新版本");
            }
        } else {
            String url = uri.toString();

            if (url != null && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("www"))) {
                navigationHelper.toWebView(context, url);
                isHandled = true;
            }
        }

        return isHandled;
    }

    /**
     * Handles links like ttwjgh://nav/act/open_service or ttwjgh://nav/mine/login.
     */
    public final boolean handleNavUri(Context context, Uri uri, NavigationHelper navigationHelper) throws Exception {
        boolean isReturn = false;
        Logger.d(tag, String.format("uri(%s)", uri.toString()));
        List<String> segments = uri.getPathSegments();

        if (segments == null || segments.isEmpty()) {
            return false;
        }

        String segment = segments.get(0);
        if (segment == null) {
            return false;
        }

        // Each section strips its own "/section/" prefix from the full path and matches what
        // remains. Every unmatched value returns false, and only a completed navigation reaches
        // the true at the end.
        switch (segment) {
            case "act":
                switch (uri.getPath().replace("/act/", "")) {
                    case "open_service":
                        navigationHelper.toNewGameServer(context);
                        break;
                    case "detail/pkg":
                        navigationHelper.toDetailPkg(context, Integer.parseInt(uri.getQueryParameter("gameId")),
                                Integer.parseInt(uri.getQueryParameter("rechargepackageId")));
                        break;
                    default:
                        return false;
                }
                break;
            case "game":
                String path = uri.getPath().replace("/game/", "");
                switch (path) {
                    case "list/up_shelves":
                        navigationHelper.toNewGameList(context);
                        break;
                    case "search":
                        navigationHelper.toGameSearch(context, null);
                        break;
                    case "label_list":
                        String labelName = null;
                        try {
                            labelName = uri.getQueryParameter("labelName");
                        } catch (Exception e) {
                            // an unreadable query is treated as a missing label
                        }
                        // An empty or unreadable labelName rejects the link instead of opening an
                        // empty label list.
                        if (ViewUtils.isEmpty(labelName)) {
                            return false;
                        }
                        NavigationHelper.Companion.toGameLabelList(context, labelName);
                        break;
                    case "detail":
                        navigationHelper.toGameDetail(context, Integer.parseInt(uri.getQueryParameter("gameId")));
                        break;
                    case "bt_h5":
                        String selectedTab = null;
                        try {
                            selectedTab = uri.getQueryParameter("selectedTab");
                        } catch (Exception e) {
                            // an unreadable query falls back to the default tab
                        }
                        // Only "h5" selects list type 1. "bt", any other value and a missing tab
                        // all select type 0.
                        if (!ViewUtils.isEmpty(selectedTab)) {

                            if ("bt".equals(selectedTab)) {
                                navigationHelper.toGameListByType(context, 0);
                            } else if ("h5".equals(selectedTab)) {
                                navigationHelper.toGameListByType(context, 1);
                            }else {
                                navigationHelper.toGameListByType(context, 0);
                            }

                        } else {
                            navigationHelper.toGameListByType(context, 0);
                        }
                        break;
                    default:
                        return false;
                }
                break;
            case "mine":
                switch (uri.getPath().replace("/mine/", "")) {
                    case "login":
                        navigationHelper.toLogin(context);
                        break;
                    case "register":
                        navigationHelper.toRegister(context);
                        break;
                    case "change_password":
                        navigationHelper.toResetPassword(context);
                        break;
                    case "user_profile":
                        navigationHelper.toProfile(context);
                        break;
                    case "package":
                        navigationHelper.toMinePkg(context);
                        break;
                    case "order_record":
                        navigationHelper.toOrderRecord(context);
                        break;
                    case "game_history":
                        // The game-history entry opens the home screen on tab 2.
                        navigationHelper.toHome(context, 2);
                        break;
                    case "setting":
                        navigationHelper.toSetting(context);
                        break;
                    default:
                        return false;
                }
                break;
            case "home":
                path = uri.getPath().replace("/home/", "");
                switch (path) {
                    case "/home":

                        String selectedTab = null;
                        try {
                            selectedTab = uri.getQueryParameter("selectedTab");
                        } catch (Exception e) {
                            // an unreadable query falls back to the default tab
                        }
                        // The tab mapping is game 0, feature 1, charge 2 and mine 3. Any other
                        // value, or a missing one, opens tab 0.
                        if (!ViewUtils.isEmpty(selectedTab)) {
                            if ("game".equals(selectedTab)) {
                                navigationHelper.toHome(context, 0);
                            } else if ("charge".equals(selectedTab)) {
                                navigationHelper.toHome(context, 2);
                            } else if ("mine".equals(selectedTab)) {
                                navigationHelper.toHome(context, 3);
                            } else if ("feature".equals(selectedTab)) {
                                navigationHelper.toHome(context, 1);
                            } else {
                                navigationHelper.toHome(context, 0);
                            }

                        } else {
                            navigationHelper.toHome(context, 0);
                        }

                        break;
                    default:
                        return false;
                }
                break;
            default:
                return false;
        }
        isReturn = true;

        return isReturn;
    }

    public static final class RouterHolder {
        /**
         * A single UriRouter is created when this holder class is first used, so callers share one
         * instance.
         */
        public static final UriRouter INSTANCE = new UriRouter();
    }
}
