package unnamed;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {
	// items
    public T[] items;
    
    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T[] items) {
    	super(context);
        // The array is kept by reference, so later changes by the caller remain visible.
        this.items = items;
    }
}
