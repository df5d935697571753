package unnamed;

import java.util.ArrayList;

/** A list that says whether it can be written and resized (ReadOnlyList: neither). */
public class BaseList<E> extends ArrayList<E> {
    public boolean isReadOnly() {
        return false;
    }

    public boolean isFixedSize() {
        return false;
    }
}
