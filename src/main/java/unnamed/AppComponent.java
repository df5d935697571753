/*
 * Declares five getters that give callers the auth manager, customer-service helper, download
 * manager, game download helper and request manager.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

/**
 * The app-wide dependency component; AppComponent2 builds it.
 */
public interface AppComponent {
    AuthManager getAuthManager();

    CustomerServiceHelper getStoreInstance();

    DownloadManager getDownloadManager();

    GameDownloadHelper getDownloadHelper();

    RequestManager getRequestManager();
}
