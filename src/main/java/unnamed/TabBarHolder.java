/*
 * Holds a final reference to a tab bar's TabInfo list; the list contents can still change.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.TabInfo;

import java.util.List;

public final class TabBarHolder {
    public final List<TabInfo> barList;

    public TabBarHolder(List<TabInfo> barList) {
        this.barList = barList;
    }
}
