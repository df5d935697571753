/*
 * Passes a city picker choice back to a ProfileFragment: the names of the chosen first- and
 * second-level entries go to its area view, and cancelling does nothing.
 */
package unnamed;

import com.fenrelor.wzgame.client.mine.ProfileFragment;

public final class ProfileSelectListener extends FetchCallback {

    public final ProfileFragment fragment;

    @Override
    public void onCancel() {
    }

    public ProfileSelectListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onSelected(CityLevel1 cityLevel1, CityLevel2 cityLevel2, CityAction cityAction) {
        // A missing level is passed as null rather than skipped, and the CityAction is not used.
        ProfileFragment.access$initAreaView(this.fragment,
                cityLevel1 != null ? cityLevel1.getName() : null,
                cityLevel2 != null ? cityLevel2.getName() : null);
    }
}
