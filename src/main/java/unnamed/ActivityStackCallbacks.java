/*
 * Mirrors activity creation and destruction into a Stack supplied by the caller, so its top is the
 * most recently created activity still alive. Other lifecycle callbacks leave it unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the application's activity stack: an activity is pushed when created and removed when
 * destroyed.
 */
public class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The caller's own Stack instance, which the caller reads.
     */
    public final Stack<Activity> activityStack;

    public ActivityStackCallbacks(Stack<Activity> activityStack) {
        this.activityStack = activityStack;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity wherever it is in the stack, since activities may finish out of
        // creation order.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
