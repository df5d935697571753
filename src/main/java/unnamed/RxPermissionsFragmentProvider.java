/*
 * Supplies the RxPermissionsFragment for a PermissionRequester and fragment manager, fetching it
 * again only while the cached value is null.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

public class RxPermissionsFragmentProvider implements PermissionRequester.a<RxPermissionsFragment> {
    public RxPermissionsFragment cachedFragment;
    public final FragmentManager fragmentManager;
    public final PermissionRequester owner;

    public RxPermissionsFragmentProvider(PermissionRequester od, FragmentManager fragmentManager2) {
        this.owner = od;
        this.fragmentManager = fragmentManager2;
    }

    // Looks the fragment up once and reuses it afterwards.
    public synchronized RxPermissionsFragment a() {
        // synchronized, so concurrent first calls fetch only once. A null result is not cached and
        // is fetched again on the next call.
        if (this.cachedFragment == null) {
            this.cachedFragment = PermissionRequester.a(this.owner, this.fragmentManager);
        }
        return this.cachedFragment;
    }
}
