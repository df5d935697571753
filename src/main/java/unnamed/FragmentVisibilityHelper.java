/*
 * Logs and reports a fragment's page visibility to the stat tracer. When it becomes visible, it
 * logs a simulated onResume tagged with the fragment's simple class name and calls onPageResume.
 * When it becomes hidden, it logs onPause and calls onFragmentPause.
 */
package unnamed;

import com.fenrelor.core.base.BaseFragment;

/**
 * Fragment show/hide visibility helper
 */
public class FragmentVisibilityHelper {
    public BaseFragment fragment;

    public FragmentVisibilityHelper(BaseFragment fragment, String pageName) {
        this.fragment = fragment;
    }

    public void dispatchVisibility(boolean visibility, boolean stateSaved) {
        if (visibility) {
            // With a null fragment, both branches do nothing.
            if (fragment != null) {
                String classSimpleName = this.fragment.getClass().getSimpleName();
                Logger.info(classSimpleName, classSimpleName + " onResume simulation");
                StatTraceAspect.getInstance().statTracer.onPageResume(fragment);
            }
        } else {
            if (fragment != null) {
                String classSimpleName = this.fragment.getClass().getSimpleName();
                Logger.info(classSimpleName, classSimpleName + " onPause simulation");
                StatTraceAspect.getInstance().statTracer.onFragmentPause(fragment);
            }
        }
    }
}
