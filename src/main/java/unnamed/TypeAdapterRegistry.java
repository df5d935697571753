/*
 * Keeps registered classes alongside delegate and estimator lists, and maps a class to an index by
 * exact match or, failing that, by supertype.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapterRegistry {
    @NonNull
    public final List<Class<?>> types = new ArrayList();
    @NonNull
    public final List<ViewHolderDelegate<?, ?>> converters = new ArrayList();
    @NonNull
    public final List<SizeEstimator<?>> factories = new ArrayList();

    public int indexOfType(@NonNull Class<?> cls) {
        int indexOf = this.types.indexOf(cls);
        if (indexOf != -1) {
            return indexOf;
        }
        // The fallback scans in registration order, so the first registered supertype wins: with
        // types [Object, String], Integer maps to 0.
        for (int i = 0; i < this.types.size(); i++) {
            if (this.types.get(i).isAssignableFrom(cls)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    public ViewHolderDelegate<?, ?> getConverter(int i) {
        // An index at or past the end yields null; a negative one makes the list throw.
        if (i < this.converters.size()) {
            return this.converters.get(i);
        }
        return null;
    }

    /** The delegate registered at this index, which is also the view type of its rows. */
    public ViewHolderDelegate<?, ?> getDelegate(int viewType) {
        return getConverter(viewType);
    }
}
