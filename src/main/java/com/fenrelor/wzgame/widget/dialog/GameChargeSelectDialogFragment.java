/*
 * Shows a full-width sheet dialog listing charge platforms and reports the chosen one through
 * OnPlatformSelectListener. Callers must call setGamePlatformInfoList and
 * setOnPlatformSelectListener before the view is created, because onViewCreated builds the list
 * adapter once and only when both are set. Dependency injection supplies the presenter, which
 * receives this fragment as its view; its error messages become toasts and its status messages are
 * ignored. Views are found through an id cache that onDestroyView empties.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ChargePlatformAdapter;
import unnamed.FragmentInjector;
import unnamed.GameChargeSelectItemClickCoroutine;
import unnamed.GameChargeSelectLinkClickCoroutine;
import unnamed.GameChargeSelectView;
import unnamed.GameDownloadPresenter2;
import unnamed.ToastManager;
import unnamed.ViewUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

public final class GameChargeSelectDialogFragment extends BaseInjectDialogFragment<GameDownloadPresenter2> implements GameChargeSelectView {
    /**
     * Maps view ids to views found in the current view hierarchy; created lazily by getCachedView.
     */
    public HashMap viewCache44;
    public String message;
    public GamePlatformInfoList gamePlatformInfoList;

    /**
     * Static accessor that exposes the message field to code outside the class.
     */
    public static final String access$getMessage$p(GameChargeSelectDialogFragment fragment) {
        return fragment.message;
    }

    @Override
    public void injectDependencies() {
        ((FragmentInjector) createComponent()).injectGameChargeSelectDialogFragment(this);
    }

    @Override
    public void attachPresenter() {
        // The presenter's view field points back here, so its error and status calls land in
        // showError and showStatus.
        this.getPresenter().view = this;
    }

    public OnPlatformSelectListener platformSelectListener;

    /**
     * A null list fails at once instead of being stored; the list is only read in onViewCreated,
     * so setting it later has no effect on a view already built.
     */
    public final void setGamePlatformInfoList(GamePlatformInfoList gamePlatformInfoList) {
        if (gamePlatformInfoList == null) {
            Intrinsics.checkNotNullParameter(null, "gamePlatformInfoList");
            throw null;
        }
        this.gamePlatformInfoList = gamePlatformInfoList;
    }

    public final void setOnPlatformSelectListener(OnPlatformSelectListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onPlatformSelectListener");
            throw null;
        }
        this.platformSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which onCreate guarantees.
        this.setStyle(STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the dialog adds the returned view itself.
        return inflater.inflate(R.layout.dialog_charge_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the activity, window manager or display is missing, dm stays zero-filled and the
        // dialog width becomes 0.
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(dm);
                }
            }
        }
        Dialog d = this.getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                int widthPixels = dm.widthPixels;
                Window currentWindow = d.getWindow();
                if (currentWindow == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Only the width changes: on a display 1080 pixels wide the dialog becomes 1080
                // wide and keeps the height already in its attributes.
                window.setLayout(widthPixels, currentWindow.getAttributes().height);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        rxOnViewCreated(view, savedInstanceState);
        this.attachPresenter();
        TextView link = (RoundTextView) this.getCachedView(R.id.link);
        Intrinsics.checkNotNullExpressionValue(link, "link");
        TextPaint tp = link.getPaint();
        Intrinsics.checkNotNullExpressionValue(tp, "link.paint");
        // setFlags replaces the paint's whole flag set, leaving only the underline flag on the
        // link text.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RoundTextView linkView = (RoundTextView) this.getCachedView(R.id.link);
        Intrinsics.checkNotNullExpressionValue(linkView, "link");
        // Link and item clicks are each handled by their own coroutine object built with this
        // fragment.
        ViewUtils.onClick(linkView, new GameChargeSelectLinkClickCoroutine(this, null));
        RelativeLayout itemView = (RelativeLayout) this.getCachedView(R.id.item);
        Intrinsics.checkNotNullExpressionValue(itemView, "item");
        ViewUtils.onClick(itemView, new GameChargeSelectItemClickCoroutine(this, null));
        // Without both the listener and the list, the platform list is left with no adapter and no
        // error is raised.
        GameChargeSelectDialogFragment.OnPlatformSelectListener cl = this.platformSelectListener;
        if (cl != null) {
            GamePlatformInfoList il = this.gamePlatformInfoList;
            if (il != null) {
                NestFullListView platformList = (NestFullListView) this.getCachedView(R.id.platform_list);
                Intrinsics.checkNotNullExpressionValue(platformList, "platform_list");
                // The adapter gets the list object, the row layout, the inner platform list, the
                // listener and this fragment.
                ChargePlatformAdapter chargePlatformAdapter = new ChargePlatformAdapter(il, R.layout.section_charge_select_v2, il.getGamePlatformInfoList(), cl, this);
                platformList.setAdapter(chargePlatformAdapter);
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        ToastManager.Companion.getInstance().show(msg);
    }

    /**
     * Status messages from the presenter are ignored.
     */
    @Override
    public void showStatus(String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops a later view from receiving views of the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache44 != null) {
            this.viewCache44.clear();
        }

    }

    /**
     * Returns the cached view for resId, otherwise looks it up in the root view and caches the
     * result. With no root view it returns null without caching; a lookup that finds nothing
     * stores null, which counts as a miss next time, so the search repeats.
     */
    public View getCachedView(int resId) {
        if (this.viewCache44 == null) {
            this.viewCache44 = new HashMap();
        }
        View view44 = (View) this.viewCache44.get(resId);
        if (view44 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            } else {
                view44 = view.findViewById(resId);
                this.viewCache44.put(resId, view44);
                return view44;
            }
        } else {
            return view44;
        }
    }

    /**
     * 所有渠道的点击回调
     */
    public interface OnPlatformSelectListener {

        /**
         * Called with the chosen platform; the listener is passed to ChargePlatformAdapter in
         * onViewCreated.
         */
        void onPlatformSelected(GamePlatformInfo platformInfo);
    }
}
