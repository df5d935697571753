package unnamed;

import android.widget.SeekBar;

/** A change event of a seek bar (SeekBarStartChangeEvent). */
public abstract class SeekBarChangeEvent {
    public abstract SeekBar view();
}
