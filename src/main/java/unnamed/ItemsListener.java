package unnamed;

import java.util.List;

/**
 * View that is handed a list of items to show.
 */
public interface ItemsListener extends GameListView {
    void setItems( List<? extends Object> items);

    /** The recommend page (GameMainRecommFragment) takes the home items here. */
    void setItems2(List<? extends Object> items);

    /** The presenter's name for {@link #setItems2(List)}. */
    default void setHomeItems(List<? extends Object> items) {
        setItems2(items);
    }

    /** The screen's name for showing the loading state; the presenters call {@link #showLoading(String)}. */
    default void showProgress(String msg) {
    }

    @Override
    default void showLoading(String text) {
        showProgress(text);
    }
}
