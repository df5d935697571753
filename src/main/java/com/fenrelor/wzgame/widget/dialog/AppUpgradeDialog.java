/*
 * Shows an app-upgrade prompt and the download progress that follows, driven by an injected
 * AppUpgradePresenter. bindUpgradeInfo has to run before the view is created: it copies the title,
 * content and force flag that onViewCreated shows. onViewCreated wires both buttons to one shared
 * listener and, when upgradeInfo is set, starts the download at once. The presenter reports back
 * through updateProgress, refreshState/showPercentView, onInstalling and onCompleted. A forced
 * update hides cancel and turns dismiss into a no-op. Views are fetched through getCachedView,
 * whose map is cleared when the view is destroyed.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.UpgradeInfo;
import com.fenrelor.wzgame.widget.roundview.RoundFrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.AppUpgradeView;
import unnamed.RootViewPostRunnable;
import unnamed.UpgradeButtonClickListener;
import unnamed.AppUpgradePresenter;
import unnamed.ViewUtils;
import unnamed.FragmentInjector;

public final class AppUpgradeDialog extends BaseInjectDialogFragment<AppUpgradePresenter> implements AppUpgradeView {
    /**
     * Maps a boxed view id to its view. It is created lazily by getCachedView and emptied in
     * onDestroyView.
     */
    public HashMap upgradeViewCache;
    public UpgradeInfo upgradeInfo;
    public String versionName;
    public String contentText;

    /**
     * When true, cancel is hidden, the confirm button disappears in progress mode and dismiss does
     * nothing, so nothing in this class can close the dialog.
     */
    public boolean forceUpdate;
    /**
     * Set once showPercentView has run; refreshState checks it so the switch to the progress
     * layout happens only once.
     */
    public boolean percentMode;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;
    /**
     * One listener instance serves both the cancel and the confirm button.
     */
    public final View.OnClickListener buttonClickListener = new UpgradeButtonClickListener(this);

    /**
     * A null in any argument throws a NullPointerException before any field is changed.
     */
    public final void bindUpgradeInfo(UpgradeInfo upgradeInfo, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener pListener) {
        if (upgradeInfo == null) {
            Intrinsics.checkNotNullParameter(null, "upgradeInfo");
            throw null;
        }
        if (negativeListener == null) {
            Intrinsics.checkNotNullParameter(null, "negativeListener");
            throw null;
        }
        if (pListener == null) {
            Intrinsics.checkNotNullParameter(null, "pListener");
            throw null;
        }
        // Only copied into fields here; the views are updated later, in onViewCreated.
        this.upgradeInfo = upgradeInfo;
        versionName = upgradeInfo.getTitle();
        contentText = upgradeInfo.getContent();
        forceUpdate = upgradeInfo.getForce();
        this.negativeListener = negativeListener;
        positiveListener = pListener;
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    /**
     * Reached through the static callUpdateLater, with the personal-center page string and the
     * update-later button string.
     */
    public final void reportUpdateLater() {
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.PersonalCenter_Page),
                ResourceUtils.getString(R.string.PersonalCenter_UpdateLater_Button_Click)
        );
    }

    /**
     * Reached through the static callUpdateNow, with the page string and the update-now button
     * string.
     */
    public final void reportUpdateNow() {
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.PersonalCenter_Page),
                ResourceUtils.getString(R.string.PersonalCenter_UpdateNow_Button_Click)
        );
    }

    @Override
    public void dismiss() {
        // For a forced update this ignores every dismiss request, including the ones from
        // closeDialog and onCompleted.
        if (this.forceUpdate) {
        } else {
            // Calls super.dismiss only while the dialog exists and is showing.
            Dialog dialog = this.getDialog();
            if (dialog != null && dialog.isShowing()) {
                super.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor a touch outside cancels the prompt; BaseDialogFragment applies
        // the outside-touch flag later, in onActivityCreated.
        this.setCancelableOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {
            return inflater.inflate(R.layout.dialog_app_upgrade, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The version name view is looked up directly and not through the cache.
            TextView versionNameView = (TextView) view.findViewById(R.id.version_name);
            LinearLayout percentContainer = (LinearLayout) this.getCachedView(R.id.percent_container);
            Intrinsics.checkNotNullExpressionValue(percentContainer, "percent_container");
            // The progress area is INVISIBLE and not GONE, so it keeps its space until
            // showPercentView makes it visible.
            percentContainer.setVisibility(View.INVISIBLE);
            TextView contentView = (TextView) this.getCachedView(R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "content");
            contentView.setVisibility(View.VISIBLE);
            ((RoundFrameLayout) this.getCachedView(R.id.cancel)).setOnClickListener(this.buttonClickListener);
            ((RoundFrameLayout) this.getCachedView(R.id.confirm)).setOnClickListener(this.buttonClickListener);


            // Only a non-empty value replaces the layout's text; the same rule applies to the
            // content below.
            if (!ViewUtils.isEmpty(this.versionName)) {
                Intrinsics.checkNotNullExpressionValue(versionNameView, "versionName");
                versionNameView.setText(this.versionName);
            }

            if (!ViewUtils.isEmpty(this.contentText)) {
                TextView content = (TextView) this.getCachedView(R.id.content);
                Intrinsics.checkNotNullExpressionValue(content, "content");
                content.setText(this.contentText);
            }

            // A forced update leaves confirm as the only button.
            if (this.forceUpdate) {
                FrameLayout cancel = (RoundFrameLayout) this.getCachedView(R.id.cancel);
                Intrinsics.checkNotNullExpressionValue(cancel, "cancel");
                cancel.setVisibility(View.GONE);
            }

            // The runnable runs later on the UI thread, after the current view setup has finished.
            view.post((Runnable)(new RootViewPostRunnable(view)));
            UpgradeInfo info = this.upgradeInfo;
            // Because attachPresenter already ran inside super.onViewCreated, the presenter has
            // its view before the download starts. The download starts without waiting for a
            // button press.
            if (info != null) {
                this.getPresenter().startDownload(info.getDownloadUrl());
            }

        }
    }

    /**
     * On the first request for an id, this searches the root view and stores the result; later
     * requests return the stored view. When getView() is null and the id is not cached, it returns
     * null, and a null lookup result is stored as null, so it is searched again next time.
     */
    public View getCachedView(int id) {
        if (this.upgradeViewCache == null) {
            this.upgradeViewCache = new HashMap();
        }

        View view = (View) this.upgradeViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.upgradeViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps views from the old hierarchy from being
        // returned once the view is created again.
        this.clearViewCache();
    }

    /**
     * Called from BaseInjectDialogFragment.onCreate; builds a component for this dialog and
     * injects the presenter.
     */
    @Override
    public void injectDependencies() {
        ((FragmentInjector) this.createComponent()).injectAppUpgradeDialog(this);
    }

    @Override
    public void attachPresenter() {
        // Runs from the base onViewCreated, so the presenter gets this dialog as its view only
        // once the layout exists.
        this.getPresenter().view = this;
    }

    @Override
    public void clearViewCache() {
        // This override replaces the base method, so the map cleared here is upgradeViewCache.
        HashMap cache = this.upgradeViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Sets the bar position from progress and the label from percentDesc; for example,
     * onInstalling passes 100 and "100.00%".
     */
    @Override
    public void updateProgress(int progress, String percentDesc) {
        if (percentDesc == null) {
            Intrinsics.checkNotNullParameter(null, "percentDesc");
            throw null;
        }

        ProgressBar progressBar = (ProgressBar) this.getCachedView(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setProgress(progress);
        TextView percentView = (TextView) this.getCachedView(R.id.percent);
        Intrinsics.checkNotNullExpressionValue(percentView, "percent");
        percentView.setText(percentDesc);
    }

    /**
     * Beyond the null check, the message is not shown.
     */
    @Override
    public void showMessage(String msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
    }

    /**
     * Simulates a tap on confirm, which runs buttonClickListener just as a user tap would.
     */
    @Override
    public void performConfirm() {
        ((RoundFrameLayout) this.getCachedView(R.id.confirm)).performClick();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Switches to the progress layout: the confirm label becomes the hide string, cancel and the
     * content text go, and the percent area appears. A forced update also removes confirm.
     */
    @Override
    public void showPercentView() {
        percentMode = true;
        TextView confirmText = (TextView) this.getCachedView(R.id.confirm_text);
        Intrinsics.checkNotNullExpressionValue(confirmText, "confirm_text");
        confirmText.setText(ResourceUtils.getString(R.string.hide));
        if (forceUpdate) {
            FrameLayout confirm = (RoundFrameLayout) this.getCachedView(R.id.confirm);
            Intrinsics.checkNotNullExpressionValue(confirm, "confirm");
            confirm.setVisibility(View.GONE);
        }

        FrameLayout cancel = (RoundFrameLayout) this.getCachedView(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(cancel, "cancel");
        cancel.setVisibility(View.GONE);
        TextView content = (TextView) this.getCachedView(R.id.content);
        Intrinsics.checkNotNullExpressionValue(content, "content");
        content.setVisibility(View.GONE);
        LinearLayout percentContainer = (LinearLayout) this.getCachedView(R.id.percent_container);
        Intrinsics.checkNotNullExpressionValue(percentContainer, "percent_container");
        percentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A download already running (started in the background or by the confirm button) is shown
     * with its progress rather than the upgrade text.
     */
    @Override
    public void refreshState() {
        // The view check skips the switch once the view is gone, because every lookup in
        // showPercentView needs it.
        if (!percentMode && getView() != null) {
            showPercentView();
        }
    }

    /** The download is complete and being installed: the progress shows it finished. */
    @Override
    public void onInstalling() {
        // Switches to the progress layout first, so the 100% values land on visible views.
        refreshState();
        if (getView() != null) {
            updateProgress(100, "100.00%");
        }
    }

    /** The new version is installed: the prompt goes away (a forced one stays, see dismiss). */
    @Override
    public void onCompleted() {
        // For a forced update this has no effect, because dismiss ignores it.
        closeDialog();
    }

    /**
     * These static helpers read and write fields and call the report methods through an explicit
     * dialog argument.
     */
    public static final boolean getForceUpdate(AppUpgradeDialog obj) {
        return obj.forceUpdate;
    }

    public static final DialogInterface.OnClickListener getNegativeListener(AppUpgradeDialog obj) {
        return obj.negativeListener;
    }

    public static final DialogInterface.OnClickListener getPositiveListener(AppUpgradeDialog obj) {
        return obj.positiveListener;
    }

    public static final void callUpdateLater(AppUpgradeDialog obj) {
        obj.reportUpdateLater();
    }

    public static final void callUpdateNow(AppUpgradeDialog obj) {
        obj.reportUpdateNow();
    }

    public static final void setPercentMode(AppUpgradeDialog obj, boolean percentMode) {
        obj.percentMode = percentMode;
    }

    public static final boolean getPercentMode(AppUpgradeDialog obj) {
        return obj.percentMode;
    }
}
