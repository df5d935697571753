/*
 * Shows one fragment at a time inside a container view. The constructor adds every fragment to
 * containerId in the hidden state, then shows the first one. showFragment(index) shows the
 * fragment at that index and hides all the others.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 实现页面之间的切换
 */
public class FragmentSwitcher {
    //管理器
    public FragmentManager fragmentManager;
    public int containerId;
    public ArrayList<Fragment> fragments;

    /**
     * 页面可切换
     */
    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // Each fragment gets its own committed transaction. With an empty list nothing is added,
        // and showFragment(0) has nothing to show.
        for (Fragment fragment : this.fragments) {
            this.fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        showFragment(0);
    }


    //呈现页面
    public void showFragment(int index) {
        // An index outside the list hides every fragment. Each fragment is shown or hidden in a
        // separate commit.
        for (int idx = 0; idx < fragments.size(); ++idx) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment f = fragments.get(idx);
            if (idx == index) {
                fragmentTransaction.show(f);
            } else {
                fragmentTransaction.hide(f);
            }
            fragmentTransaction.commit();
        }
    }
}
