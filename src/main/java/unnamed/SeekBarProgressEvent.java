/*
 * Immutable value event for one seek bar progress change: the bar, the new progress and whether
 * the user caused it. Equality and hashing cover all three.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

public final class SeekBarProgressEvent extends ViewEvent<SeekBar> {
  public final SeekBar view;
  public final int progress;
  public final boolean fromUser;

  public SeekBarProgressEvent(SeekBar view, int progress, boolean fromUser) {
    // Rejecting a null view here lets equals and hashCode dereference it without checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    this.progress = progress;
    this.fromUser = fromUser;
  }

  @NonNull @Override public SeekBar getView() {
    return view;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeekBarProgressEvent) {
      ViewEvent that = (ViewEvent) o;
      return (this.view.equals(((SeekBarProgressEvent) that).view))
           && (this.progress == ((SeekBarProgressEvent) o).progress)
           && (this.fromUser == ((SeekBarProgressEvent) o).fromUser);
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing. 1231 and 1237 are the
    // values Boolean.hashCode gives for true and false.
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= progress;
    h *= 1000003;
    h ^= fromUser ? 1231 : 1237;
    return h;
  }

  @Override public String toString() {
    return "SeekBarProgressChangeEvent{"
      + "view=" + view + ", "
      + "progress=" + progress + ", "
      + "fromUser=" + fromUser
      + "}";
  }
}
