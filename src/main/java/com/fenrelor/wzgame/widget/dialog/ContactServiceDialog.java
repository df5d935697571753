/*
 * Shows a customer-contact dialog with a hint line and a list of QQ entries taken from a
 * MerchantInfo. bindMerchant has to run before the view is created. onViewCreated picks the hint
 * (a default string when none is given) and checks the QQ list; if the list is empty or the check
 * throws, it shows a toast, logs the problem and dismisses. It then wires the close button and
 * fills the list. Views for the hint are fetched through a lazy id-to-view cache that is cleared
 * when the view is destroyed.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.widget.nestlist.NestFullListView;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import unnamed.ToastManager;
import unnamed.ContactServiceDismissCoroutine;
import unnamed.ContactQqAdapter;
import unnamed.ViewUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;
import kotlin.text.StringsKt;

public final class ContactServiceDialog extends BaseDialogFragment {
    /**
     * Stays null until bindMerchant runs; onViewCreated depends on it.
     */
    public MerchantInfo merchantInfo;
    public String hintText;
    public HashMap viewCache;

    /**
     * A null channel or merchant throws a NullPointerException; channel is only checked and not
     * kept.
     */
    public final void bindMerchant(String channel, MerchantInfo merchantInfo) {
        if (channel == null) {
            Intrinsics.checkNotNullParameter(null, "channel");
            throw null;
        } else if (merchantInfo == null) {
            Intrinsics.checkNotNullParameter(null, "merchantInfo");
            throw null;
        } else {
            this.merchantInfo = merchantInfo;
        }
    }

    public final void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this style replaces the base DialogStyle.
        this.setStyle(STYLE_NORMAL, R.style.DialogStyleTranslate);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {
            return inflater.inflate(R.layout.contact_service, container, false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);

            // Any exception in the hint or list check leads to the "null qq" toast, the log entry
            // and dismiss, instead of crashing view creation.
            try {
                TextView hintView = (TextView) this.getCachedView(R.id.contact_hint);
                Intrinsics.checkNotNullExpressionValue(hintView, "contact_hint");
                CharSequence hint = this.hintText;
                boolean useDefaultHint;
                // isBlank also counts whitespace-only text, so a hint of "   " gets the default
                // string.
                if (hint != null && !StringsKt.isBlank(hint)) {
                    useDefaultHint = false;
                } else {
                    useDefaultHint = true;
                }

                // When hintText is null, or blank, the default hint string is
                // shown.
                if (useDefaultHint) {
                    hint = this.getString(R.string.custom_service_provider_hint);
                } else {
                    hint = this.hintText;
                }

                hintView.setText(hint);
                MerchantInfo info = this.merchantInfo;
                if (info == null) {
                    // A missing merchant throws here and is caught by the catch below.
                    Intrinsics.throwUninitializedPropertyAccessException("merchantInfo");
                    throw null;
                }

                // After an empty list, execution continues, so the close button and an adapter
                // over the empty list are still set below.
                if (info.getQqList().isEmpty()) {
                    ToastManager.Companion.getInstance().show("qq null");
                    Logger.e("ContactServiceDialog", "qqList is empty");
                    this.dismiss();
                }
            } catch (Exception e) {
                ToastManager.Companion.getInstance().show("null qq");
                Logger.e("ContactServiceDialog", "qqList not init!!");
                this.dismiss();
            }

            ImageView closeView = (ImageView) view.findViewById(R.id.close);
            Intrinsics.checkNotNullExpressionValue(closeView, "view.close");
            // The close view's click is handed to ContactServiceDismissCoroutine with this dialog.
            ViewUtils.onClick(closeView, new ContactServiceDismissCoroutine(this, null));
            NestFullListView listView = (NestFullListView) view.findViewById(R.id.content_list);
            Intrinsics.checkNotNullExpressionValue(listView, "view.content_list");
            MerchantInfo info = this.merchantInfo;
            // Without a merchant, the list keeps no adapter.
            if (info == null) {
                return;
            }

            List qqList = info.getQqList();
            // Each QQ entry is shown with the item_contace_service_qq row layout.
            listView.setAdapter(new ContactQqAdapter(this, R.layout.item_contace_service_qq, qqList));
        }
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * On the first request for an id, this searches the root view and stores the result. It
     * returns null when the view is gone and the id is not cached; a null result is stored and
     * searched again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps views from the old hierarchy from being
        // returned later.
        this.clearViewCache();
    }
}
