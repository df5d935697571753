/*
 * Hands out, as an InstanceProvider, the fragment a FragmentModule holds, reading it from the
 * module on each get call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Provides the fragment held by a FragmentModule.
 */
public final class FragmentModuleProviderFactory implements InstanceProvider<Fragment> {
    public final FragmentModule module;

    public FragmentModuleProviderFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        // The constructor does not check for a null module, so a null module fails only here.
        Fragment fragment = module.fragment;
        ViewUtils.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
