/*
 * View for AuthRequestPresenter. Row taps open the gallery, the nickname editor, a date picker or
 * the area picker, and their results come back through onActivityResult or picker callbacks and go
 * on to the presenter. The presenter later calls showUserInfo, updateAvatar, updateNickname or
 * showLoadError. Views are looked up lazily through findCachedView and kept until
 * clearCachedViews. The area picker is a shared CityPicker singleton, so initPicker must have
 * built its pop-up window before showAreaPicker can show anything.
 */
package com.fenrelor.wzgame.client.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AppEnvironment;
import unnamed.AuthRequestPresenter;
import unnamed.AreaPickerConfig;
import unnamed.CityPicker;
import unnamed.FragmentInjector;
import unnamed.ImageLoader;
import unnamed.NavigationHelper;
import unnamed.ProfileSelectListener;
import unnamed.ProfileView;
import unnamed.ProfileViewCreatedCoroutine;
import unnamed.ViewUtils;

/**
 * The user's profile (login-guarded): avatar (picked from the gallery and uploaded), nickname
 * (EditNickNameFragment, request 233), birthday (date picker) and area (CityPicker). Each change is
 * saved on the server at once through AuthRequestPresenter.
 */
public final class ProfileFragment extends CustomTitleBarFragment<AuthRequestPresenter> implements ProfileView {
    /**
     * Request code passed to forResult for the avatar pick; onActivityResult matches on it.
     */
    public static final int REQUEST_AVATAR = 188;
    /**
     * Request code onActivityResult expects for the nickname result, whose new name arrives in the
     * "nickName" extra.
     */
    public static final int REQUEST_NICKNAME = 233;

    /**
     * Raw map from view id to the View found under the fragment's root.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectProfileFragment(this);
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle("个人资料");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        findCachedView(R.id.layout_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        findCachedView(R.id.layout_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.startEditNickName(requireActivity());
            }
        });
        findCachedView(R.id.layout_birthday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
        findCachedView(R.id.layout_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });
        // The area data is read from the assets once the view is up.
        ViewUtils.launch(0L, new ProfileViewCreatedCoroutine(this, null), 1);
    }

    @Override
    public void loadData() {
        AuthRequestPresenter presenter = getPresenter();
        // The view is set first because the presenter's subscribers read presenter.view and skip
        // their UI step while it is null.
        presenter.view = this;
        presenter.initData();
    }

    /** Loads the city data and makes this page the picker's listener. */
    public static final void initPicker(ProfileFragment fragment) {
        CityPicker picker = CityPicker.getInstance();
        picker.loadCityData(fragment.requireContext());
        // This replaces any listener another page left on the shared singleton.
        picker.mCallback = new ProfileSelectListener(fragment);
        // The profile keeps a province and a city, so the picker has no district wheel.
        AreaPickerConfig.Builder builder = new AreaPickerConfig.Builder(fragment.requireContext());
        builder.level = AreaPickerConfig.Level.PRO_CITY;
        builder.showDistrict = false;
        picker.initPopWindow(new AreaPickerConfig(builder));
    }

    public static final void access$initAreaView(ProfileFragment fragment, String province, String city) {
        fragment.initAreaView(province, city);
    }

    /** An area was picked: shown and saved. */
    public final void initAreaView(String province, String city) {
        ((TextView) findCachedView(R.id.area)).setText(formatArea(province, city));
        getPresenter().editArea(province, city);
    }

    public final void showAreaPicker() {
        CityPicker picker = CityPicker.getInstance();
        // The listener is set again on each open because the singleton may have been pointed at
        // another page since initPicker ran.
        picker.mCallback = new ProfileSelectListener(this);
        // Nothing is shown until initPicker has created the window, or while it is already
        // showing, so an early tap is ignored.
        if (picker.mPopWindow != null && !picker.isShowing()) {
            picker.mPopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public final void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added: year 1999, month 0, day 5
                // gives 1999-01-05.
                String birthday = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                ((TextView) findCachedView(R.id.birthday)).setText(birthday);
                // The new date is on screen before the server has confirmed it.
                getPresenter().editBirthday(birthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** One square picture from the gallery (or camera), compressed. */
    public final void openGallery() {
        PictureSelector.create(this).openGallery(PictureConfig.TYPE_IMAGE).theme(R.style.picture_default_style).maxSelectNum(1).minSelectNum(1)
                .imageSpanCount(4).selectionMode(PictureConfig.SINGLE).enableCrop(true).withAspectRatio(1, 1).previewImage(true)
                .isCamera(true).setOutputCameraPath(AppEnvironment.cache.getPictureDir()).compress(true).isGif(false)
                .forResult(REQUEST_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_AVATAR) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty selection uploads nothing.
            if (!result.isEmpty()) {
                LocalMedia media = result.get(0);
                // The compressed file comes first, then the cropped one, then the original path.
                String path = media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath();
                getPresenter().uploadAvatar(path);
            }
        } else if (requestCode == REQUEST_NICKNAME) {
            String nickName = data.getStringExtra("nickName");
            // A result without the extra leaves the nickname unchanged.
            if (nickName != null) {
                getPresenter().editNickname(nickName);
            }
        }
    }

    @Override
    public void showUserInfo(AuthInfo authInfo) {
        // A null AuthInfo leaves every field as it is.
        if (authInfo == null) {
            return;
        }
        ImageLoader.INSTANCE.loadAvatar(authInfo.getAvatarURL(), (SimpleDraweeView) findCachedView(R.id.avatar));
        ((TextView) findCachedView(R.id.nickname)).setText(authInfo.getNickName());
        ((TextView) findCachedView(R.id.account)).setText(authInfo.getUserName());
        ((TextView) findCachedView(R.id.birthday)).setText(authInfo.getBirthday());
        ((TextView) findCachedView(R.id.area)).setText(formatArea(authInfo.getProvince(), authInfo.getCity()));
    }

    @Override
    public void showLoadError(String message) {
        showToast(message);
    }

    @Override
    public void updateAvatar(String avatarUrl) {
        // EditAvatarSubscriber calls this with the URL the server accepted.
        ImageLoader.INSTANCE.loadAvatar(avatarUrl, (SimpleDraweeView) findCachedView(R.id.avatar));
    }

    @Override
    public void updateNickname(String nickname) {
        ((TextView) findCachedView(R.id.nickname)).setText(nickname);
    }

    /**
     * Joins the two with a space and drops the city when it equals the province.
     * ("Beijing","Beijing") gives "Beijing", ("Guangdong","Shenzhen") gives "Guangdong Shenzhen",
     * and (null,null) gives an empty string.
     */
    private static String formatArea(String province, String city) {
        if (province == null) {
            return city == null ? "" : city;
        }
        return city == null || city.equals(province) ? province : province + " " + city;
    }

    /**
     * Returns null while the fragment has no root view, and nothing is cached then. A null from
     * findViewById is stored, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        // Emptying the map keeps views from an old view hierarchy from being returned after the
        // view is recreated.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
