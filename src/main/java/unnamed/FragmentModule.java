package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The per-fragment module: holds the fragment an injector is built for.
 */
public final class FragmentModule {
    public final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        }
        this.fragment = fragment;
    }
}
