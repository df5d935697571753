/*
 * Shows a full-width sheet dialog for choosing a download platform, using the same layout as the
 * charge dialog with its own title and row layout. Callers set the platform list and a
 * DownloadPlatformSelectListener first; refreshData builds the adapter only when both exist, and
 * onViewCreated runs it once after attaching the presenter and calling its subscribeEvents. The
 * listener is not passed to the adapter but is exposed through a static accessor, and the adapter
 * receives this fragment. Views are found through an id cache cleared in onDestroyView.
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
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadPlatformAdapter;
import unnamed.FragmentInjector;
import unnamed.GameDownloadPresenter3;
import unnamed.GameDownloadSelectItemClickCoroutine;
import unnamed.GameDownloadSelectLinkClickCoroutine;
import unnamed.ResourceUtils;
import unnamed.RetryView;
import unnamed.ViewUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 选择下载渠道dialog
 */
public final class GameDownloadSelectDialogFragment extends BaseInjectDialogFragment<GameDownloadPresenter3> implements RetryView {
    /**
     * Id-to-view cache for the current view hierarchy, created lazily by getCachedView.
     */
    public HashMap viewCache45;

    /**
     * Returns the listener to code outside the class; the result is null until
     * setPlatformSelectListener has run.
     */
    public static final GameDownloadSelectDialogFragment.DownloadPlatformSelectListener access$getPlatformSelectListener$p(GameDownloadSelectDialogFragment fragment) {
        return fragment.platformSelectListener;
    }

    @Override
    public void injectDependencies() {
        ((FragmentInjector) createComponent()).injectGameDownloadSelectDialogFragment(this);
    }

    @Override
    public void attachPresenter() {
        this.getPresenter().view = this;
    }

    public GameDownloadSelectDialogFragment.DownloadPlatformSelectListener platformSelectListener;
    public GamePlatformInfoList gamePlatformInfoList;

    /**
     * A null argument fails at once; the list is read whenever refreshData runs.
     */
    public final void setGamePlatformInfoList(
            GamePlatformInfoList gamePlatformInfoList) {
        if (gamePlatformInfoList == null) {
            Intrinsics.checkNotNullParameter(null, "gamePlatformInfoList");
            throw null;
        }
        this.gamePlatformInfoList = gamePlatformInfoList;
    }

    /**
     * A null listener fails at once; refreshData builds nothing while no listener is set.
     */
    public final void setPlatformSelectListener(
            GameDownloadSelectDialogFragment.DownloadPlatformSelectListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onPlatformSelectListener");
            throw null;
        }
        this.platformSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be set before the dialog exists, hence onCreate.
        this.setStyle(STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Same layout as the charge dialog; onViewCreated replaces its title text.
        return inflater.inflate(R.layout.dialog_charge_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing activity, window manager or display leaves dm zero-filled, so the width set
        // below would be 0.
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
                // Width takes the display width, for example 720 pixels, while the height already
                // in the window attributes is kept.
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
        // subscribeEvents runs only after attachPresenter, so the presenter already holds this
        // fragment as its view.
        this.getPresenter().subscribeEvents();
        TextView link = (RoundTextView) this.getCachedView(R.id.link);
        Intrinsics.checkNotNullExpressionValue(link, "link");
        TextPaint paint = link.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "link.paint");
        // setFlags replaces the whole flag set with just the underline flag.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RoundTextView linkView = (RoundTextView) this.getCachedView(R.id.link);
        Intrinsics.checkNotNullExpressionValue(linkView, "link");
        ViewUtils.onClick(linkView, new GameDownloadSelectLinkClickCoroutine(this, null));
        TextView title = (TextView) this.getCachedView(R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        // Overrides the title text inflated from the shared layout.
        title.setText(ResourceUtils.getString(R.string.select_download_platform));
        RelativeLayout itemView = (RelativeLayout) this.getCachedView(R.id.item);
        Intrinsics.checkNotNullExpressionValue(itemView, "item");
        ViewUtils.onClick(itemView, new GameDownloadSelectItemClickCoroutine(this, null));
        // First build of the platform list; later calls to refreshData rebuild it.
        this.refreshData();
    }

    @Override
    public void refreshData() {
        // The listener only gates the build here; it is not one of the adapter's arguments.
        if (this.platformSelectListener != null) {
            GamePlatformInfoList il = this.gamePlatformInfoList;
            if (il != null) {
                NestFullListView ngfl = (NestFullListView) this.getCachedView(R.id.platform_list);
                Intrinsics.checkNotNullExpressionValue(ngfl, "platform_list");
                // Each call makes a new adapter from the current list and replaces the previous
                // one.
                ngfl.setAdapter(new DownloadPlatformAdapter(il,
                        R.layout.section_charge_select,
                        il.getGamePlatformInfoList(), this));
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A null message fails; any other message is not shown.
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }

    }

    /**
     * Status messages are ignored.
     */
    @Override
    public void showStatus(String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps a new view hierarchy from receiving views of the destroyed one.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache45 != null) {
            this.viewCache45.clear();
        }

    }

    /**
     * A cache hit returns at once; a miss searches the root view and stores the result, null
     * included. No root view returns null and stores nothing. A stored null is treated as a miss,
     * so those ids are searched again.
     */
    public View getCachedView(int resId) {
        if (this.viewCache45 == null) {
            this.viewCache45 = new HashMap();
        }
        View view45 = (View) this.viewCache45.get(resId);
        if (view45 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            } else {
                view45 = view.findViewById(resId);
                this.viewCache45.put(resId, view45);
                return view45;
            }
        } else {
            return view45;
        }
    }

    /**
     * Receives the platform picked for download (the row's download button).
     */
    public interface DownloadPlatformSelectListener {

        /**
         * Called with the platform picked; outside code reaches the listener through the static
         * accessor.
         */
        void onPlatformSelected(com.fenrelor.wzgame.client.model.GamePlatformInfo platformInfo);
    }
}
