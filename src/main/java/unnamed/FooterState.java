package unnamed;

import com.fenrelor.core.widget.recycler.BViewHolder;

/**
 * State and look of a list's load-more footer row. status: 1 idle (more can be loaded), 2 loading,
 * 3 failed (a click retries), 4 no more data.
 */
public abstract class FooterState {

    public int status = 1;

    /** Set by the adapter when loading ends: true drops the footer row instead of showing status 4. */
    public boolean removeOnFinish;

    /** Layout of the footer row. */
    public abstract int getLayoutId();

    /** Shows the current status in the footer row. */
    public abstract void bindFooter(BViewHolder holder);

    public void bind(BViewHolder holder) {
        bindFooter(holder);
    }

    /** True once loading ended with the footer to be removed. */
    public boolean hasNoMore() {
        return removeOnFinish;
    }

    /** Whether the footer is left out while loading more is switched off. */
    public boolean hideWhenDisabled() {
        return true;
    }
}
