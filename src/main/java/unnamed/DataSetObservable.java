/*
 * An abstract DataSetAdapter base that holds a list of DataSetObserver objects.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.List;

public abstract class DataSetObservable implements DataSetAdapter {
    public List<DataSetObserver> observers;
}
