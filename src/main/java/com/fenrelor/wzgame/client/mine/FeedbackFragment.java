/*
 * Shows a feedback form with a type picker, a text field, up to three attached pictures and a
 * submit button. initViews creates the picture grid adapter, whose add-image listener leads to
 * access$selectPictures. That method opens the gallery for as many pictures as are still missing,
 * and onActivityResult adds the compressed paths of the chosen pictures to the adapter. The static
 * accessors at the end expose the adapter and the chosen type code to code outside the class.
 * release hides the loading dialog and shows a success toast.
 */
package com.fenrelor.wzgame.client.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.widget.ConstGridView;
import com.fenrelor.wzgame.widget.MutiRadioGroup;
import com.fenrelor.wzgame.widget.NestEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddImageListener;
import unnamed.AppEnvironment;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackSubmitCoroutine;
import unnamed.FeedbackTextWatcher;
import unnamed.FragmentInjector;
import unnamed.ImageGridAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingDialogUtil;
import unnamed.StoragePaths;
import unnamed.Stoppable;
import unnamed.ViewUtils;

public final class FeedbackFragment extends CustomTitleBarFragment<FeedbackPresenter> implements Stoppable {
    /**
     * Created in initViews. Before that it is null, which access$selectPictures counts as zero
     * pictures and onActivityResult skips.
     */
    public ImageGridAdapter picAdapter;
    /**
     * Maps view ids to the views found for them. It is created lazily and cleared in
     * onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it in the fragment's root view and caches it.
     * Before the root view exists it returns null without caching. A cached null still counts as a
     * miss.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_feedback;
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        // Uses getTitleBar() instead of the parameter, both for the base call and for setting the
        // title.
        super.initTitleBar(getTitleBar());
        CustomTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle("反馈");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The 3 given here is the same number that caps the selection in access$selectPictures.
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(requireActivity(), 3, new AddImageListener(this));
        this.picAdapter = imageGridAdapter;
        GridView gridView = (ConstGridView) getCachedView(R.id.fb_picture);
        Intrinsics.checkExpressionValueIsNotNull(gridView, "fb_picture");
        gridView.setAdapter(this.picAdapter);
        GridView gridView2 = (ConstGridView) getCachedView(R.id.fb_picture);
        Intrinsics.checkExpressionValueIsNotNull(gridView2, "fb_picture");
        // The grid shows four columns.
        gridView2.setNumColumns(4);
        ((NestEditText) getCachedView(R.id.edit_content)).addTextChangedListener(new FeedbackTextWatcher(this));
        TextView textView = (TextView) getCachedView(R.id.submit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "submit");
        // The submit action receives this fragment. That is how it reaches the accessors for the
        // pictures and the type code.
        ViewUtils.setOnClick(textView, new FeedbackSubmitCoroutine(this, null));
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectFeedbackFragment(this);
    }

    @Override
    public void bindView() {
        // Points the presenter's view at this fragment so presenter callbacks reach it.
        getPresenter().view = this;
    }

    // Opens the gallery for the pictures still missing up to three
    public static final void access$selectPictures(FeedbackFragment feedbackFragment) {
        ImageGridAdapter imageGridAdapter = feedbackFragment.picAdapter;
        ArrayList<String> images;
        int size;
        if (imageGridAdapter != null && (images = imageGridAdapter.images) != null) {
            size = images.size();
        } else {
            size = 0;
        }
        // Number of pictures still allowed. For example, with 2 pictures already added, 3 - 2 = 1
        // can be picked. With 3 or more, i is zero or less and the gallery is not opened.
        int i = 3 - size;
        if (i > 0) {
            PictureSelector selector = PictureSelector.create(feedbackFragment);
            PictureMimeType.ofImage();
            // Images only, between 0 and i of them, a 1:1 crop ratio, image previews but no video
            // or audio preview, and no camera entry.
            PictureSelectionModel selectionSpec = selector.openGallery(PictureConfig.TYPE_IMAGE).theme(R.style.picture_default_style).maxSelectNum(i).minSelectNum(0).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).withAspectRatio(1, 1).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(false);
            // Camera output goes to the app's picture directory. Because compression is on,
            // onActivityResult reads each result's compressed path.
            StoragePaths fileConfig = AppEnvironment.cache;
            Intrinsics.checkExpressionValueIsNotNull(fileConfig, "AppConfig.getFileConfig()");
            // The request code must match the check in onActivityResult.
            selectionSpec.setOutputCameraPath(fileConfig.getPictureDir()).compress(true).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only accepted results for the picker's request are handled. Cancelled or empty
        // picks leave the grid unchanged.
        if (Activity.RESULT_OK == i2 && PictureConfig.CHOOSE_REQUEST == i) {
            // Each LocalMedia contributes its compressed path in the picker's order. The whole
            // list is then added to the adapter in one call.
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
            if (!obtainMultipleResult.isEmpty()) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (LocalMedia localMedia : obtainMultipleResult) {
                    Intrinsics.checkExpressionValueIsNotNull(localMedia, "localMedia");
                    arrayList2.add(localMedia.getCompressPath());
                }
                ImageGridAdapter imageGridAdapter = this.picAdapter;
                if (imageGridAdapter != null) {
                    imageGridAdapter.addPaths(arrayList2);
                }
            }
        }
    }

    /**
     * Maps the checked radio button to a type code: account 1, charge 2, discount 3, other 4. Any
     * other id, including no selection, gives 0.
     */
    public final int getFeedbackType() {
        int i;
        MutiRadioGroup mutiRadioGroup = (MutiRadioGroup) getCachedView(R.id.fb_type_container);
        Intrinsics.checkExpressionValueIsNotNull(mutiRadioGroup, "fb_type_container");
        switch (mutiRadioGroup.getCheckedRadioButtonId()) {
            case R.id.account_type:
                i = 1;
                break;
            case R.id.charge_type:
                i = 2;
                break;
            case R.id.discount_type:
                i = 3;
                break;
            case R.id.other_type:
                i = 4;
                break;
            default:
                i = 0;
                break;
        }
        return i;
    }

    @Override
    public void release() {
        hideLoading();
        // The success text comes from resources, so it follows the app's locale.
        String string = getString(R.string.feedback_success_hint);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.feedback_success_hint)");
        showToast(string);
    }

    /**
     * The message is ignored. The dialog cannot be cancelled by the user and is closed through
     * dismissLoading.
     */
    @Override
    public void showLoading(String str) {
        LoadingDialogUtil.showNonCancelableLoading(requireContext(), null);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    /**
     * Clears the cache after the base tears down the view, so views from the old layout are not
     * reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Static accessors that let code outside the class read the adapter and the type code.
     */
    public static final ImageGridAdapter access$getPicAdapter$p(FeedbackFragment feedbackFragment) {
        return feedbackFragment.picAdapter;
    }

    public static final int access$getFeedbackType(FeedbackFragment feedbackFragment) {
        return feedbackFragment.getFeedbackType();
    }
}
