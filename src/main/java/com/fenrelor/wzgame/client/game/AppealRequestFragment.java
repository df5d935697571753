/*
 * Shows the appeal form for one charge order. onCreate reads an OrderChargeInfo from the
 * arguments, or closes the activity if it is missing. onActivityCreated then fills the order
 * views, attaches a five-slot image grid and binds the submit button to an AppealSubmitCoroutine.
 * Images are added through the gallery picker, and onActivityResult hands the chosen paths to the
 * grid. The presenter reports back through the PkgRefreshView methods: showStatus and hideLoading
 * drive a loading dialog the user cannot dismiss, and refresh closes this screen and opens the
 * success screen.
 */
package com.fenrelor.wzgame.client.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.OrderChargeInfo;
import com.fenrelor.wzgame.widget.ConstGridView;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddImageClickListener;
import unnamed.AppEnvironment;
import unnamed.AppealSubmitCoroutine;
import unnamed.BackConfirmClickListener;
import unnamed.FragmentInjector;
import unnamed.DialogFactory;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.LoadingDialogUtil;
import unnamed.NavigationHelper;
import unnamed.OrderReporter;
import unnamed.PkgRefreshView;
import unnamed.ResourceUtils;
import unnamed.StoragePaths;
import unnamed.TimeUtil;
import unnamed.ViewUtils;

public final class AppealRequestFragment extends CustomTitleBarFragment<OrderReporter> implements PkgRefreshView {

    /**
     * Order under appeal, set from the arguments in onCreate. While it is null, onActivityCreated
     * fills no view and leaves both the image grid and the submit button unset.
     */
    public OrderChargeInfo orderChargeInfo;

    /**
     * Created in onActivityCreated only when an order is present, so it can be null, and every use
     * checks for that.
     */
    public ImageGridAdapter imageAdapter;

    /**
     * Maps a view id to the view found under the fragment's root. getViewById creates it lazily,
     * and onDestroyView empties it so views from a destroyed hierarchy are not returned.
     */
    public HashMap cachedViews3;

    /**
     * Static accessor for the grid adapter; the result may be null.
     */
    public static final ImageGridAdapter access$getImageAdapter$p(AppealRequestFragment fragment) {
        return fragment.imageAdapter;
    }

    // Opens the gallery for as many images as the grid still has room for (at most 5 in total)
    public static final void access$openGallery(AppealRequestFragment fragment) {
        ImageGridAdapter adapter = fragment.imageAdapter;
        ArrayList<String> imagePaths;
        int size;
        if (adapter != null && (imagePaths = adapter.imagePaths) != null) {
            size = imagePaths.size();
        } else {
            size = 0;
        }
        // Example: with 2 images already in the grid, remaining is 3, so the picker allows up to 3
        // more. With 5 images it is 0 and no picker opens.
        int remaining = 5 - size;
        if (remaining > 0) {
            PictureSelector selector = PictureSelector.create(fragment);
            PictureMimeType.ofImage();
            PictureSelectionModel selectionModel = selector.openGallery(PictureConfig.TYPE_IMAGE).theme(R.style.picture_default_style).maxSelectNum(remaining)
                    .minSelectNum(0).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).withAspectRatio(1, 1).previewImage(true)
                    .previewVideo(false).enablePreviewAudio(false).isCamera(false);
            // The camera output path comes from the shared StoragePaths held by AppEnvironment.
            StoragePaths fileConfig = AppEnvironment.cache;
            // The request code must match the case in onActivityResult, or the picked images are
            // dropped.
            selectionModel.setOutputCameraPath(fileConfig.getPictureDir()).compress(true).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_charge_appeal;
    }

    @Override
    public void initInjector() {
        FragmentInjector compent = (FragmentInjector) buildComponent();
        compent.injectAppealRequestFragment(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every binding below depends on the order read in onCreate. Without it, no view is filled
        // and no click handler is set.
        if (orderChargeInfo != null) {
            TextView orderId = (TextView) getViewById(R.id.order_id);
            orderId.setText(orderChargeInfo.getOrderId());
            ImageLoader.INSTANCE.loadImage(orderChargeInfo.getGameIconUrl(), (SimpleDraweeView) getViewById(R.id.game_icon));
            ImageLoader.INSTANCE.loadPlatformImage(orderChargeInfo.getPlatformIconUrl(), (SimpleDraweeView) getViewById(R.id.platform_icon));
            TextView gameName = (TextView) getViewById(R.id.game_name);
            gameName.setText(orderChargeInfo.getGameName());
            TextView userAccount = (TextView) getViewById(R.id.user_name);
            userAccount.setText(orderChargeInfo.getUserGameAccount());
            TextView time = (TextView) getViewById(R.id.time);
            time.setText(TimeUtil.formatDateTime(orderChargeInfo.getCtime()));
            TextView userPhoneModel = (TextView) getViewById(R.id.platform_name);
            userPhoneModel.setText(orderChargeInfo.getPlatformName());
            TextView priceFl = (TextView) getViewById(R.id.price);
            // The price is first formatted by ViewUtils.formatPrice and then placed into the
            // charge_price string resource.
            priceFl.setText(ResourceUtils.getFormattedString(R.string.charge_price, ViewUtils.formatPrice(orderChargeInfo.getPrice())));
            // The grid holds at most 5 images, the same 5 used to compute the picker's remaining
            // count. The AddImageClickListener receives this fragment.
            imageAdapter = new ImageGridAdapter(requireActivity(), 5, new AddImageClickListener(this));
            ConstGridView imgListView = (ConstGridView) getViewById(R.id.img_list_view);
            imgListView.setAdapter(imageAdapter);
            RoundTextView submitAppeal = (RoundTextView) getViewById(R.id.submit_appeal);
            // Taps on submit run an AppealSubmitCoroutine built with this fragment and the current
            // order, wired through ViewUtils.coroutine.
            ViewUtils.coroutine(submitAppeal, new AppealSubmitCoroutine(AppealRequestFragment.this, orderChargeInfo, null));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed picker result is ignored and the grid keeps its images.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // Only a successful result with the picker's request code is handled. An empty
                    // selection leaves the grid as it was. Compressed paths are used because the
                    // picker was opened with compress(true).
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        ArrayList<String> imgPaths = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            imgPaths.add(localMedia.getCompressPath());
                        }
                        // If the adapter was never created, the picked paths are dropped.
                        if (imageAdapter != null) {
                            imageAdapter.setImagePaths(imgPaths);
                        }
                    }
                    break;
                }
                default:
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the presenter's view before any presenter callback can
        // arrive.
        getPresenter().view = this;
        Bundle args = getArguments();
        if (args != null) {
            // The order must arrive as a Serializable under this key. A missing Bundle and a
            // missing value both show the error toast and finish the activity.
            Serializable orderInfo = args.getSerializable("extra_third_part_order_info");
            if (orderInfo != null) {
                orderChargeInfo = (OrderChargeInfo) orderInfo;
            } else {
                showToast(ResourceUtils.getString(R.string.error_arguments));
                finishActivity();
            }
        } else {
            showToast(ResourceUtils.getString(R.string.error_arguments));
            finishActivity();
        }
    }

    @Override
    public void initTitleBar(@Nullable CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle("订单申诉");
        }
    }

    @Override
    public boolean onBackPressed(@NotNull Activity activity) {
        // Back never leaves at once. It shows a dialog with the unsaved-changes message and a
        // BackConfirmClickListener on the positive button, and returning true marks the back press
        // as consumed.
        DialogFactory.INSTANCE.createDialogWithTitle(requireActivity(), null, "\n" + getString(R.string.alert_back_no_save))
                .setPositiveButton(null, new BackConfirmClickListener(this))
                .show();
        return true;
    }

    @Override
    public void refresh() {
        // Finishes the appeal screen first, then opens the success screen using this fragment's
        // context.
        finishActivity();
        NavigationHelper.INSTANCE.toAppealSubmitSuccess(requireContext());
    }

    @Override
    public void showStatus(@Nullable String msg) {
        // The message argument is ignored; a loading dialog the user cannot dismiss is shown
        // instead.
        LoadingDialogUtil.showNonCancelableLoading(requireContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void clearCachedViews() {
        HashMap cachedViews = this.cachedViews3;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. Returns
     * null while there is no root view, and in that case nothing is cached.
     */
    public View getViewById(int viewId) {
        if (this.cachedViews3 == null) {
            this.cachedViews3 = new HashMap();
        }

        View view = (View) this.cachedViews3.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.cachedViews3.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here makes the next getViewById search the new view hierarchy instead of
        // returning stale views.
        this.clearCachedViews();
    }


}
