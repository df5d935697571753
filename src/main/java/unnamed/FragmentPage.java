package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page of a LazyViewPagerAdapter: its title and either the fragment itself or the name of the
 * fragment class to create when the page is first shown.
 */
public final class FragmentPage {
    /** Created from className on first use when not given. */
    public Fragment fragment;
    public final String className;
    public final String title;
    /** Arguments for a fragment created from className; null uses the adapter's defaults. */
    public Bundle arguments;

    public FragmentPage(Fragment fragment, String title) {
        this.fragment = fragment;
        this.className = fragment.getClass().getName();
        this.title = title;
    }
}
