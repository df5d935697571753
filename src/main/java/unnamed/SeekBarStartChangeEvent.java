/*
 * An immutable value holding the SeekBar for a start-of-change event, with equality and hashing
 * based only on that view.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

/**
 * A start change event on {@link SeekBar}.
 */
public final class SeekBarStartChangeEvent extends SeekBarChangeEvent {
  public final SeekBar view;

  public SeekBarStartChangeEvent(SeekBar view) {
    // Rejecting null keeps view() true to its @NonNull annotation and lets equals and hashCode
    // dereference view.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @NonNull
  @Override public SeekBar view() {
    return view;
  }

  @Override public String toString() {
    return "SeekBarStartChangeEvent{"
        + "view=" + view
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeekBarStartChangeEvent) {
      SeekBarChangeEvent that = (SeekBarChangeEvent) o;
      return view.equals(that.view());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // The result is 1000003 XOR the view's hash.
    h *= 1000003;
    h ^= view.hashCode();
    return h;
  }
}
