package unnamed;

import com.fenrelor.wzgame.client.model.MerchantInfo;

/**
 * Contract of the refused-login page (RefuseLoginFragment), driven by RefuseLoginPresenter.
 */
public interface RefuseLoginView extends GameListView {

    /** Shows the merchant of the app's channel with its QQ contacts. */
    void showMerchant(MerchantInfo merchantInfo);
}
