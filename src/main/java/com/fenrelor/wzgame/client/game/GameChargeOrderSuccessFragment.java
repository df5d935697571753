/*
 * Shows the order-submitted screen: onCreate reads the order id from the arguments and closes the
 * activity with an error toast if it is missing. initViews then shows the id and attaches click
 * coroutines to the contact-service and back-home buttons, and these buttons reach the two report
 * methods through the access$ helpers. Views are found through an id-to-view map that is emptied
 * when the view is destroyed.
 */
package com.fenrelor.wzgame.client.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.ChargeOrderToastCoroutine;
import unnamed.ChargeSuccessViewCreatedCoroutine;
import unnamed.CustomerServiceHelper;
import unnamed.DefaultPresenter;
import unnamed.FragmentInjector;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ViewUtils;

/**
 * 订单成功
 *
 */
public final class GameChargeOrderSuccessFragment extends CustomTitleBarFragment<DefaultPresenter> {

    /**
     * Read only through getCustomerServiceHelper; this class itself never assigns it.
     */
    public CustomerServiceHelper customerServiceHelper;

    /**
     * Set from the arguments in onCreate and shown in initViews.
     */
    public String orderId;

    public HashMap _$_findViewCache;

    // Accessors used by the click coroutines.
    public static final void access$reportReturnClick(GameChargeOrderSuccessFragment fragment) {
        fragment.reportReturnClick();
    }

    public static final void access$reportContactServiceClick(GameChargeOrderSuccessFragment fragment) {
        fragment.reportContactServiceClick();
    }

    @Override
    public void initInjector() {
        ((FragmentInjector) buildComponent()).injectGameChargeOrderSuccessFragment(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView orderNumber = (TextView) _$_findCachedViewById(R.id.order_number);
        // The id is formatted into the order_id_hint resource string.
        orderNumber.setText(getString(R.string.order_id_hint, orderId));
        contactServiceClickCoroutine();
        successViewCreatedCoroutine();
    }

    private void contactServiceClickCoroutine() {
        // The contact_service button gets ChargeSuccessViewCreatedCoroutine, and the back_home
        // button in the next method gets ChargeOrderToastCoroutine, so the method names do not
        // match their targets.
        RoundTextView contactService = (RoundTextView) _$_findCachedViewById(R.id.contact_service);
        ViewUtils.onClick(
                contactService,
                new ChargeSuccessViewCreatedCoroutine(
                        this,
                        null));
    }

    private void successViewCreatedCoroutine() {
        RoundTextView backHome = (RoundTextView) _$_findCachedViewById(R.id.back_home);
        ViewUtils.onClick(
                backHome,
                new ChargeOrderToastCoroutine(
                        this,
                        null));
    }

    public final CustomerServiceHelper getCustomerServiceHelper() {
        return customerServiceHelper;
    }

    public final void reportReturnClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.SummitSucceed_Page), ResourceUtils.getString(R.string.Summit_Return_Button_Click));
    }

    public final void reportContactServiceClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.SummitSucceed_Page), ResourceUtils.getString(R.string.Summit_ContactService_Button_Click));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the screen shows an error toast, finishes its activity and stops here.
        if (arguments == null) {
            showToast(getString(R.string.error_arguments));
            finishActivity();
            return;
        }
        orderId = arguments.getString("extra_order_id");
        // A Bundle without extra_order_id is handled the same way; no return is needed because
        // nothing follows.
        if (orderId == null) {
            showToast(getString(R.string.error_arguments));
            finishActivity();
        }
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        if (customTitleBar != null) {
            // Only the title is set; no extra buttons are added.
            customTitleBar.setTitle(getString(R.string.submit_success));
        }

    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_charge_success;
    }

    /**
     * Same lazy cache as the charge screen: a miss searches getView() and stores the result, and
     * the method returns null before the view exists.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after super so a recreated view does not receive stale Views.
        clearCachedViews();
    }
}
