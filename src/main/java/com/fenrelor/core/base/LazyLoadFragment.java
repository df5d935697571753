/*
 * Fragment that can put off loading until it is actually visible to the user. When
 * isLazyLoadEnabled returns true, the view is an empty full-size FrameLayout that subclasses fill
 * through replaceContent. loadData runs once, either in onCreateView if the fragment is already
 * marked visible or on the first dispatchVisible, and later visible resumes call
 * onVisibleNotFirst. A UserVisibleController and the UserVisibleCallback methods track a
 * pending-visibility flag, so hiding a parent hides its visible children and showing it again
 * restores those children. With lazy loading off, the layout is inflated normally and the
 * visibility logic stays idle.
 */
package com.fenrelor.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LifecycleEvent;
import unnamed.Logger;
import unnamed.StatTraceAspect;
import unnamed.UserVisibleController;

public abstract class LazyLoadFragment extends BaseFragment implements UserVisibleController.UserVisibleCallback {
    /**
     * Set by dispatchVisibilityChangedWithState; true between a visible resume or hint change and
     * the next pause or hide.
     */
    public boolean isVisible;
    /**
     * Never reset, so loadData runs at most once per instance, even across view recreation.
     */
    public boolean dataLoaded;
    /**
     * Assigned only in onCreateView, at the moment data loads there.
     */
    public Bundle savedState;
    public FrameLayout container;
    public HashMap viewCache;
    /**
     * Created in the constructor only when lazy loading is enabled; every other use throws
     * UninitializedPropertyAccessException if it is missing.
     */
    public UserVisibleController userVisibleController;

    /**
     * Called from the constructor, before subclass field initializers run, so an override must
     * return a constant rather than read fields.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    public void loadData(Bundle savedInstanceState) {

    }

    public final void dispatchVisible() {
        Logger.log(getClassName(), getClassName() + " onVisible");
        // Requires the container, which exists only with lazy loading on; with it off this method
        // only logs. The first call loads, later ones call onVisibleNotFirst.
        if (!dataLoaded && container != null) {
            loadData(this.savedState);
            dataLoaded = true;
        } else if (container != null) {
            this.onVisibleNotFirst();
        }

    }

    /**
     * 非第一次可见的回调
     */
    public void onVisibleNotFirst() {
        Logger.log(getClassName(), getClassName() + " onVisibleNotFirst");
    }

    public final void replaceContent(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // Ignored when lazy loading is off or before onCreateView has built the container;
        // otherwise the previous content is replaced.
        if (this.isLazyLoadEnabled()) {
            FrameLayout current = this.container;
            if (current != null) {
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                current.removeAllViews();

                FrameLayout target = this.container;
                if (target == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                target.addView(view);
            }

        }
    }

    @Override
    public void dispatchPendingVisibility(boolean pendingVisible) {
        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }

            // This pending flag is what isUserVisible reports to a parent fragment.
            controller.userVisible = pendingVisible;
        }

    }

    @Override
    public void dispatchVisibilityChanged(boolean isVisibleToUser) {
        if (this.isLazyLoadEnabled()) {
            // Calls BaseFragment's setUserVisibleHint, skipping this class's override, so the hint
            // changes without dispatching to children.
            super.setUserVisibleHint(isVisibleToUser);
        }

    }

    @Override
    public void dispatchVisibilityChangedWithState(boolean isVisibleToUser, boolean fromPause) {
        if (this.isLazyLoadEnabled()) {
            // Becoming visible marks isVisible and runs dispatchVisible; becoming hidden only
            // clears isVisible.
            if (isVisibleToUser) {
                isVisible = true;
                this.dispatchVisible();
            } else {
                isVisible = false;
            }
        }

    }

    @Override
    public boolean isUserVisible() {
        boolean userVisible;
        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }
            // False whenever lazy loading is off.
            userVisible = controller.userVisible;
        } else {
            userVisible = false;
        }
        return userVisible;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Goes straight to RxFragment so BaseFragment's log line is not written twice.
        rxOnActivityCreated(savedInstanceState);
        Logger.log(className, this.className + " onActivityCreated");
        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }

            // A child marked visible inside a hidden parent is recorded as pending and then
            // hidden, so it becomes visible only when the parent's setUserVisibleHint(true)
            // restores it.
            if (controller.fragment.getUserVisibleHint()) {
                Fragment parentFragment = controller.fragment.getParentFragment();
                if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                    controller.callback.dispatchPendingVisibility(true);
                    controller.callback.dispatchVisibilityChanged(false);
                }
            }
            if(isVisible){
                this.dispatchVisible();
            }
        } else {
            // With lazy loading off, container is null and this call only logs.
            this.dispatchVisible();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        if (this.isLazyLoadEnabled()) {
            if (this.container == null) {
                // Created once and kept across view destruction, so a recreated view returns the
                // same FrameLayout.
                this.container = new FrameLayout(inflater.getContext());
                FrameLayout frame = this.container;
                if (frame == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // -1 is MATCH_PARENT for both width and height.
                frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            }

            // If the fragment is already marked visible, data loads now instead of waiting for a
            // later visibility change.
            if (this.getUserVisibleHint() && !this.dataLoaded) {
                this.savedState = savedInstanceState;
                this.loadData(savedInstanceState);
                this.dataLoaded = true;
            }

            return this.container;
        }
        return inflater.inflate(getLayoutId(), container, false);

    }

    @Override
    public void onDestroyView() {
        // Skips BaseFragment's onDestroyView, then logs and clears the cache itself; dataLoaded
        // and container are left as they are.
        rxOnDestroyView();
        Logger.log(className, this.className + " onDestroyView");
        this.clearCachedViews();
        this.clearCachedViews();

    }

    @Override
    public void onPause() {
        // rxOnPause skips BaseFragment.onPause; the log and tracer call that follow take its
        // place.
        rxOnPause();
        Logger.log(className, this.className + " onPause");
        StatTraceAspect.getInstance().statTracer.onFragmentPause(this);

        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }

            if (controller.fragment.getUserVisibleHint()) {
                // Pausing while marked visible clears isVisible.
                controller.callback.dispatchVisibilityChangedWithState(false, true);
            }

        }
    }

    @Override
    public void onResume() {
        rxOnResume();
        Logger.log(className, this.className + " onResume");
        StatTraceAspect.getInstance().statTracer.onPageResume(this);

        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }

            if (controller.fragment.getUserVisibleHint()) {
                // Resuming while marked visible runs dispatchVisible: the first such call loads
                // data, later ones call onVisibleNotFirst.
                controller.callback.dispatchVisibilityChangedWithState(true, true);
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isLazyLoadEnabled()) {
            UserVisibleController controller = this.userVisibleController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVisibleController");
                throw null;
            }

            // Before resume, only the hint is stored; onResume dispatches it later if it is still
            // true.
            if (controller.fragment.isResumed()) {
                controller.callback.dispatchVisibilityChangedWithState(isVisibleToUser, false);
            }

            if (controller.fragment.getActivity() != null) {
                List<Fragment> children = controller.fragment.getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(children, "fragment.getChildFragmentManager().getFragments()");
                // Example with children implementing UserVisibleCallback: hiding the parent while
                // child A is visible and child B hidden marks A pending and hides it, leaving B
                // untouched. Showing the parent clears A's flag and shows A again, while B, whose
                // flag was not set, stays hidden. Each child's own override repeats this for its
                // children.
                if (isVisibleToUser) {
                    if (children.size() > 0) {
                        Iterator<Fragment> iterator = children.iterator();

                        while (iterator.hasNext()) {
                            Fragment child = iterator.next();
                            if (child instanceof UserVisibleController.UserVisibleCallback) {
                                UserVisibleController.UserVisibleCallback callback = (UserVisibleController.UserVisibleCallback) child;
                                if (callback.isUserVisible()) {
                                    callback.dispatchPendingVisibility(false);
                                    child.setUserVisibleHint(true);
                                }
                            }
                        }
                    }
                } else if (children.size() > 0) {
                    Iterator<Fragment> iterator = children.iterator();

                    while (iterator.hasNext()) {
                        Fragment child = iterator.next();
                        if (child instanceof UserVisibleController.UserVisibleCallback) {
                            UserVisibleController.UserVisibleCallback callback = (UserVisibleController.UserVisibleCallback) child;
                            if (child.getUserVisibleHint()) {
                                callback.dispatchPendingVisibility(true);
                                child.setUserVisibleHint(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears viewCache rather than BaseFragment's cachedViews.
     */
    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public LazyLoadFragment() {
        if (this.isLazyLoadEnabled()) {
            this.userVisibleController = new UserVisibleController(this, this);
        }

    }
}
