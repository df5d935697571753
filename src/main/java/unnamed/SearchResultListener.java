/*
 * Fixes GenericCallback to GameSearchInfoList results and adds no methods.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GameSearchInfoList;

public interface SearchResultListener extends GenericCallback<GameSearchInfoList> {
}
