/*
 * Holds one row's root view and caches child lookups by id. A child that is found is served from
 * the cache on later calls instead of calling findViewById again. The setters fetch a child
 * through that cache, change it and return the holder, so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder implements ViewHolderApi {

  public SparseArray<View> views = new SparseArray<>();

  public View root;

  /** The row view, the same as root. */
  public View convertView;

  public ViewHolder(final Context context, View root) {
    this.root = root;
    this.convertView = root;
  }

  public <T extends View> T findView(int resId) {
    View view = views.get(resId);
    // A missing id gives null, which is stored and then searched for again on the next call. The
    // setters then fail with NullPointerException.
    if (view == null) {
      view = root.findViewById(resId);
      views.put(resId, view);
    }

    // The cast is unchecked, so asking for the wrong view type, such as a TextView for an
    // ImageView id, fails with ClassCastException where the result is assigned.
    return (T) view;
  }

  public ViewHolderApi setText4(int viewId, CharSequence value) {
    TextView view = findView(viewId);
    view.setText(value);
    return this;
  }

  public ViewHolder setText3(int viewId, String value) {
    TextView view = findView(viewId);
    view.setText(value);
    return this;
  }

  public ViewHolder setTextColor3(int viewId, int textColor) {
    TextView view = findView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  public ViewHolder setOnClickListener3(int viewId, View.OnClickListener listener) {
    View view = findView(viewId);
    view.setOnClickListener(listener);
    return this;
  }

  /** The view of the given id in this row (findView). */
  public <T extends View> T getView(int viewId) {
    return findView(viewId);
  }

  public ViewHolder setText(int viewId, CharSequence value) {
    TextView view = findView(viewId);
    view.setText(value);
    return this;
  }

  /** Sets styled text such as the result of Html.fromHtml. */
  public ViewHolder setSpannedText(int viewId, CharSequence value) {
    return setText(viewId, value);
  }

  public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
    return setOnClickListener3(viewId, listener);
  }
}
