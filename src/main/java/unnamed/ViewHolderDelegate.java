package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrelor.core.widget.recycler.BViewHolder;

/**
 * Delegate class for responsible to populate {@link BViewHolder} which
 * bound with an object of type {@link T}.
 *
 * @param <T> the type of ViewHolder's bound object.
 */
public abstract class ViewHolderDelegate<T, VH extends BViewHolder> {

    /**
     * onStart, onViewRecycled and onViewAttached do nothing by default, so a subclass must
     * implement only createViewHolder and bindViewHolder. createViewHolder must never return null.
     */
    public void onStart() {}

    /**
     * Called to create a ViewHolder.
     *
     * @param inflater the LayoutInflater instance which can be used to inflate the view.
     * @param parent the parent view for the returning ViewHolder.
     * @return the ViewHolder instance, <b>must not null</b>
     */
    @NonNull
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent);

    /**
     * @param holder the ViewHolder instance.
     */
    public void onViewRecycled(@NonNull VH holder) {}

    /**
     * @param holder the ViewHolder instance.
     */
    public void onViewAttached(@NonNull VH holder) {}

    /**
     * Called to bound <code>holder</code> with an specified <code>bind</code> instance.
     *
     * @param holder the ViewHolder to bound.
     * @param bind the object from data source to bound.
     */
    public abstract void bindViewHolder(@NonNull VH holder, @NonNull T bind);
}
