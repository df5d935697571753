/*
 * Shows a full-width sheet dialog, with the full-screen window flag, holding a two-column grid of
 * game service entries, each rendered as date, time and name on one line. The caller sets the list
 * before showing; it is written to saved state as JSON and read back in onCreate when the fragment
 * is recreated without one. The inner Adapter reads the list through getGameServiceInfoList on
 * every count and bind, so a list that was never set makes the first layout fail. Touching outside
 * cancels the dialog, and the root and close views get click coroutines.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.core.widget.recycler.GridSpacingItemDecoration;
import com.fenrelor.core.widget.recycler.TTRecyclerView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameServiceInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameServiceDismissCoroutine;
import unnamed.GameServiceRootClickCoroutine;
import unnamed.TimeUtil;
import unnamed.ViewUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

public final class GameServiceDialogFragment extends BaseDialogFragment {
    /**
     * Backing list for the grid; stays null until set or restored, and is read through its getter.
     */
    public List<GameServiceInfo> gameServiceInfoList;
    /**
     * Id-to-view cache for the current view hierarchy, created lazily.
     */
    public HashMap viewCache;

    /**
     * Throws UninitializedPropertyAccessException while the list is null instead of returning
     * null.
     */
    public final List<GameServiceInfo> getGameServiceInfoList() {
        List<GameServiceInfo> list = this.gameServiceInfoList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameServiceInfoList");
            throw null;
        }

        return list;
    }

    /**
     * A null list fails at once. The adapter reads the field on demand, so a new list shows once
     * the grid rebinds.
     */
    public final void setGameServiceInfoList(List<GameServiceInfo> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "gameServiceInfoList");
            throw null;
        }

        this.gameServiceInfoList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored after rotation or process death gets its list back from saved state.
        if (savedInstanceState != null && gameServiceInfoList == null) {
            // Only fills a null field, so a list set before onCreate wins; the decoded array is
            // wrapped as a fixed-size list.
            gameServiceInfoList = Arrays.asList(ViewUtils.getJsonHelper().fromJson(savedInstanceState.getString("gameServiceInfoList"), GameServiceInfo[].class));
        }
        // Set before the dialog is created.
        this.setStyle(STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written with the same key and helper that onCreate reads, so the key and element type
        // must change together.
        outState.putString("gameServiceInfoList", ViewUtils.getJsonHelper().toJson(gameServiceInfoList));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The full-screen flag goes on the dialog window only, and is skipped when getWindow
            // returns null.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // Same layout as the VIP dialog.
        return inflater.inflate(R.layout.dialog_material_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing activity, window manager or display leaves dm zero-filled, making the width 0.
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
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int widthPixels = dm.widthPixels;
                Window currentWindow = dialog.getWindow();
                if (currentWindow == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Width becomes the display width, for example 1080 pixels, while height keeps its
                // current attribute value.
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
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout root = (RelativeLayout) this.getCachedView(R.id.root);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Root and close views each get their own click coroutine built with this fragment.
        ViewUtils.onClick(root, new GameServiceRootClickCoroutine(this, null));
        AppCompatImageView close = (AppCompatImageView) this.getCachedView(R.id.close);
        Intrinsics.checkNotNullExpressionValue(close, "close");
        ViewUtils.onClick(close, new GameServiceDismissCoroutine(this, null));
        RecyclerView materialList = (TTRecyclerView) this.getCachedView(R.id.material_list);
        Intrinsics.checkNotNullExpressionValue(materialList, "material_list");
        // 2 spans, vertical, not reversed. The decoration added next
        // also uses 2 spans with 8dp gaps, so change both counts together.
        materialList.setLayoutManager(new GridLayoutManager(view.getContext(), 2, RecyclerView.VERTICAL, false));
        ((TTRecyclerView) this.getCachedView(R.id.material_list))
                .addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dip(view, 8.0F), false));
        TTRecyclerView materialListView = (TTRecyclerView) this.getCachedView(R.id.material_list);
        Intrinsics.checkNotNullExpressionValue(materialListView, "material_list");
        // The adapter is set last, after the layout manager and spacing decoration.
        materialListView.setAdapter(new GameServiceDialogFragment.Adapter());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps a new view hierarchy from reusing views of the destroyed one.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A miss searches the root view and caches the result, null included; with no root view it
     * returns null and caches nothing.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(resId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(resId);
            this.viewCache.put(resId, cached);
            return cached;
        } else {
            return cached;
        }
    }

    /**
     * Inner class so binding can read the fragment's list; one row per entry.
     */
    public final class Adapter extends RecyclerView.Adapter<BViewHolder> {
        @Override
        public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent == null) {
                Intrinsics.checkNotNullParameter(null, "parent");
                throw null;
            }

            // attachToRoot is false; the RecyclerView attaches rows itself.
            return new BViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
        }

        @Override
        public void onBindViewHolder(BViewHolder holder, int position) {
            if (holder == null) {
                Intrinsics.checkNotNullParameter(null, "holder");
                throw null;
            }

            // Positions run from 0 to size minus 1 because getItemCount returns the list size.
            GameServiceInfo cardInfo = GameServiceDialogFragment.this.getGameServiceInfoList().get(position);
            View serviceView = holder.getView(R.id.game_service);
            Intrinsics.checkNotNullExpressionValue(serviceView, "holder.getView(R.id.game_service)");
            TextView gameService = (TextView) serviceView;
            String gameServiceName = cardInfo.getGameServiceName();
            long gameServiceTime = cardInfo.getGameServiceTimeByLong();
            // A missing text view or service name fails the bind instead of showing partial text.
            if (gameService == null) {
                Intrinsics.checkNotNullParameter(null, "gameService");
                throw null;
            }
            if (gameServiceName == null) {
                Intrinsics.checkNotNullParameter(null, "serviceName");
                throw null;
            }
            // Date and time are both formatted from the same long value, and the name comes last.
            Object[] args = {TimeUtil.formatDate(gameServiceTime), TimeUtil.formatTime(gameServiceTime), gameServiceName};
            // Joined with single spaces, so a name "S1" gives the formatted date, a space, the
            // formatted time, a space, then S1.
            String text = String.format("%s %s %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
            gameService.setText(text);
        }

        @Override
        public int getItemCount() {
            // Also throws while no list is set, which fails the first layout pass.
            return GameServiceDialogFragment.this.getGameServiceInfoList().size();
        }
    }

}
