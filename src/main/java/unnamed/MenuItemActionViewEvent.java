package unnamed;

import android.view.MenuItem;

/** An action-view event of a menu item (expanded or collapsed); {@link #a()} is the menu item. */
public abstract class MenuItemActionViewEvent {
    public abstract MenuItem a();
}
