package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The per-fragment module: holds the fragment an injector is built for.
 */
public final class FragmentModule {
    public final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        if (fragment == null) {
            Intrinsics.throwParameterIsNullException("fragment");
            throw null;
        }
        this.fragment = fragment;
    }
}
