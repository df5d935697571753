/*
 * Shows a full-width sheet dialog, with the full-screen window flag, holding a VIP price table in
 * a vertical list, using the same layout as the service dialog with its own title. The caller sets
 * the list before showing; it is saved as JSON and restored in onCreate when the fragment is
 * recreated without one. The inner Adapter treats position 0 as a header row of fixed gray labels
 * and fills every later row from the matching list entry, so index 0 of the list holds no
 * displayed data. Touching outside cancels, and the root and close views get click coroutines.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.core.widget.recycler.TTRecyclerView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.GameVipInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GameVipDismissCoroutine;
import unnamed.GameVipDismissCoroutine2;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

public final class GameVipDialogFragment extends BaseDialogFragment {
    /**
     * Table data including the header slot at index 0; null until set or restored.
     */
    public List<GameVipInfo> vipInfoList;
    /**
     * Id-to-view cache, created lazily.
     */
    public HashMap viewCache;

    /**
     * Throws UninitializedPropertyAccessException while the list is null, so counting or binding
     * without a list fails.
     */
    public final List<GameVipInfo> getVipInfoList() {
        List<GameVipInfo> list = this.vipInfoList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameVipInfoList");
            throw null;
        }

        return list;
    }

    /**
     * A null list fails at once; the adapter reads the field on demand.
     */
    public final void setVipInfoList(List<GameVipInfo> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "gameVipInfoList");
            throw null;
        }

        this.vipInfoList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored after rotation or process death gets its list back from saved state.
        if (savedInstanceState != null && vipInfoList == null) {
            // Only fills a null field, so a list set earlier is kept; the decoded array becomes a
            // fixed-size list.
            vipInfoList = Arrays.asList(ViewUtils.getJsonHelper().fromJson(savedInstanceState.getString("vipInfoList"), GameVipInfo[].class));
        }
        // Set before the dialog is created.
        this.setStyle(STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key and JSON helper as the restore in onCreate, so both must change together.
        outState.putString("vipInfoList", ViewUtils.getJsonHelper().toJson(vipInfoList));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The full-screen flag goes on the dialog window and is skipped when there is no
            // window.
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

        // Same layout as the service dialog; the title is replaced in onViewCreated.
        return inflater.inflate(R.layout.dialog_material_select, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing activity, window manager or display leaves dm zero-filled, so the width would
        // be 0.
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
                // Width becomes the display width, for example 1440 pixels; height keeps its
                // current attribute value.
                window.setLayout(widthPixels, currentWindow.getAttributes().height);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) this.getCachedView(R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        // Title text comes from the vip_level string with no format arguments.
        title.setText(ViewUtils.getString(view, R.string.vip_level, new Object[0]));
        RelativeLayout root = (RelativeLayout) this.getCachedView(R.id.root);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Root and close each get their own click coroutine built with this fragment.
        ViewUtils.onClick(root, new GameVipDismissCoroutine(this, null));
        AppCompatImageView close = (AppCompatImageView) this.getCachedView(R.id.close);
        Intrinsics.checkNotNullExpressionValue(close, "close");
        ViewUtils.onClick(close, new GameVipDismissCoroutine2(this, null));
        RecyclerView materialList = (TTRecyclerView) this.getCachedView(R.id.material_list);
        Intrinsics.checkNotNullExpressionValue(materialList, "material_list");
        // requireContext throws if the fragment is not attached; the layout manager is a default
        // vertical list.
        materialList.setLayoutManager(new LinearLayoutManager(requireContext()));
        TTRecyclerView materialListView = (TTRecyclerView) this.getCachedView(R.id.material_list);
        Intrinsics.checkNotNullExpressionValue(materialListView, "material_list");
        materialListView.setAdapter(new GameVipDialogFragment.Adapter());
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
     * returns null and caches nothing, and a cached null is searched again next time.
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
     * Inner class so binding can read the fragment's list; the row count equals the list size,
     * header slot included.
     */
    public final class Adapter extends RecyclerView.Adapter<BViewHolder> {
        @Override
        public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent == null) {
                Intrinsics.checkNotNullParameter(null, "parent");
                throw null;
            }

            // attachToRoot is false; the RecyclerView attaches rows itself.
            return new BViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_detail_vip, parent, false));
        }

        @Override
        public void onBindViewHolder(BViewHolder holder, int position) {
            if (holder == null) {
                Intrinsics.checkNotNullParameter(null, "holder");
                throw null;
            }

            // With an empty list getItemCount is 0 and not even the header row is shown.
            GameVipInfo vipInfo = GameVipDialogFragment.this.getVipInfoList().get(position);
            // Data rows: for a list of 4 entries, positions 1 to 3 show entries 1 to 3 and entry 0
            // is never displayed.
            if (position != 0) {
                holder.setText(R.id.level, vipInfo.getLevel());
                // Prices and discount go through format strings; the discount uses its string form
                // from getDiscountByString.
                holder.setText(R.id.origin_price, ResourceUtils.getFormattedString(R.string.rmb_yuan_format, vipInfo.getOriginPrice()));
                holder.setText(com.fenrelor.game38.R.id.discount, ResourceUtils.getFormattedString(R.string.discount_min_format, vipInfo.getDiscountByString()));
                holder.setText(R.id.discount_price, ResourceUtils.getFormattedString(R.string.rmb_yuan_min_format, vipInfo.getDiscountPrice()));
            } else {
                // the first row is the table header
                int headerColor = ResourceUtils.getColor(R.color.gray_999999);
                // Header labels and the gray color are applied to all four columns; the data-row
                // branch sets no color.
                holder.setText(R.id.level, ResourceUtils.getString(R.string.vip_level));
                holder.setTextColor(R.id.level, headerColor);
                holder.setText(R.id.origin_price, ResourceUtils.getString(R.string.original_price));
                holder.setTextColor(R.id.origin_price, headerColor);
                holder.setText(com.fenrelor.game38.R.id.discount, ResourceUtils.getString(R.string.discount));
                holder.setTextColor(com.fenrelor.game38.R.id.discount, headerColor);
                holder.setText(R.id.discount_price, ResourceUtils.getString(R.string.discount_price));
                holder.setTextColor(R.id.discount_price, headerColor);
            }
        }

        @Override
        public int getItemCount() {
            // Includes the header slot, and throws while no list has been set.
            return GameVipDialogFragment.this.getVipInfoList().size();
        }
    }

}
