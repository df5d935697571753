/*
 * Immutable value object holding the MenuItem whose action view was expanded, with equals,
 * hashCode and toString all based on that item.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

public final class MenuItemActionViewExpandEvent extends MenuItemActionViewEvent {

    public final MenuItem a;

    public MenuItemActionViewExpandEvent(MenuItem menuItem) {
        // Null is rejected at construction, so equals, hashCode and toString can rely on a
        // non-null item.
        if (menuItem == null) {
            throw new NullPointerException("Null menuItem");
        }
        this.a = menuItem;
    }

    @NonNull @Override public MenuItem a() {
        return a;
    }

    @Override public String toString() {
        return "MenuItemActionViewExpandEvent{"
                + "menuItem=" + a
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any MenuItemActionViewEvent, not only an expand event, and compares the
        // menu items returned by a().
        if (o instanceof MenuItemActionViewEvent) {
            MenuItemActionViewEvent that = (MenuItemActionViewEvent) o;
            return this.a.equals(that.a());
        }
        return false;
    }

    @Override public int hashCode() {
        // The hash is 1000003 XOR the item's hash, so an item hash of 0 gives 1000003.
        int h = 1000003;
        h ^= a.hashCode();
        return h;
    }

}
