package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter that shows each item's text, in a view inflated from itemResourceId (with the
 * text in its itemTextResourceId view) or, when no layout is set, in a plain TextView.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    public final Context context;
    public int itemResourceId;
    public int itemTextResourceId;
    private final List<DataSetObserver> observers = new ArrayList<>();

    public AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    /** The text of item index. */
    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) return null;
        if (convertView == null) {
            convertView = itemResourceId != 0
                    ? LayoutInflater.from(context).inflate(itemResourceId, parent, false)
                    : new TextView(context);
        }
        View textView = itemTextResourceId != 0 ? convertView.findViewById(itemTextResourceId) : convertView;
        if (textView instanceof TextView) ((TextView) textView).setText(getItemText(index));
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels the items changed. */
    public void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }
}
