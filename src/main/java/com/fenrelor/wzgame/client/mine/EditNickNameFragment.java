/*
 * Shows a screen where the user edits their nickname. initViews fills the input with the nickname
 * from the current auth info, or leaves it empty when there is none. It also wires the ensure
 * button to a save action. Views are looked up by id once and kept in a map until the view is
 * destroyed.
 */
package com.fenrelor.wzgame.client.mine;

import android.view.View;
import android.widget.EditText;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarFragment;
import com.fenrelor.wzgame.client.model.AuthInfo;
import com.fenrelor.wzgame.widget.ClearableEditText;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

import unnamed.AuthManager;
import unnamed.DefaultPresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NickNameSaveAction;
import unnamed.ViewUtils;

public final class EditNickNameFragment extends CustomTitleBarFragment<DefaultPresenter> {
    /**
     * Maps view ids to the views found for them. It is created lazily and cleared in
     * onDestroyView, so views from a destroyed layout are not handed out again.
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
     * Returns the cached view for an id, or looks it up in the fragment's root view and caches it.
     * Before the root view exists it returns null and caches nothing. A null lookup result is
     * stored, but it is treated as a miss, so the next call looks it up again.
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
        return R.layout.fragment_nickname;
    }

    @Override
    public void initTitleBar(CustomTitleBar customTitleBar) {
        super.initTitleBar(customTitleBar);
        if (customTitleBar != null) {
            customTitleBar.setTitle("输入昵称");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        String str = null;
        // The cast requires edt_nickname in the layout to be a ClearableEditText. When there is no
        // auth info, setText receives null and the field shows empty text.
        EditText editText = (ClearableEditText) getCachedView(R.id.edt_nickname);
        AuthInfo e = AuthManager.loginState.getInstance().authInfo;
        if (e != null) {
            str = e.getNickName();
        }
        editText.setText(str);
        RoundTextView roundTextView = (RoundTextView) getCachedView(R.id.btn_ensure);
        Intrinsics.checkExpressionValueIsNotNull(roundTextView, "btn_ensure");
        // The save action receives this fragment, so it can read the input and close the screen
        // through it.
        ViewUtils.setOnClick(roundTextView, new NickNameSaveAction(this, null));
    }

    /**
     * Left empty, so loading requests do nothing on this screen.
     */
    @Override
    public void showLoading(String str) {
    }

    @Override
    public void initInjector() {
        // Nothing to inject; the base still needs a presenter (onDestroy detaches it).
        this.presenter = new DefaultPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
