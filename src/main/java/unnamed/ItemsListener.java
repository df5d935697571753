package unnamed;

import java.util.List;

/**
 * View that is handed a list of items to show.
 */
public interface ItemsListener extends GameListView {
    void setItems( List<? extends Object> items);
}
