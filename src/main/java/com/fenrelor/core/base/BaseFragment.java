/*
 * Base fragment that inflates getLayoutId without attaching, calls initViews once the view exists,
 * logs each lifecycle step under the subclass name and reports resume and pause to the
 * StatTraceAspect tracer. The rx methods reach RxFragment's own steps directly, letting a subclass
 * override a callback without repeating this class's logging and tracer calls.
 */
package com.fenrelor.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LifecycleEvent;
import unnamed.Logger;
import unnamed.StatTraceAspect;

public abstract class BaseFragment extends RxFragment {
    public String className;

    /**
     * Not assigned in this class; clearCachedViews tolerates it staying null.
     */
    public HashMap cachedViews;

    public final String getClassName() {
        return this.className;
    }

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    public final void finishActivity() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the view.
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        Logger.log(className, this.className + " onViewCreated");
        // initViews runs after super, so the view returned from onCreateView is already in place.
        this.initViews();
    }

    public abstract void initViews();

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
        Logger.log(className, this.className + " onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(className, this.className + " onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // RxFragment emits the matching lifecycle event in each super call below.
        super.onActivityCreated(savedInstanceState);
        Logger.log(className, this.className + " onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(className, this.className + " onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(className, this.className + " onResume");
        StatTraceAspect.getInstance().statTracer.onPageResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(className, this.className + " onPause");
        // The tracer gets a fragment-specific pause call, while resume uses the same onPageResume
        // as activities.
        StatTraceAspect.getInstance().statTracer.onFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(className, this.className + " onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(className, this.className + " onDestroyView");
        // Cached view references are dropped only after super has finished destroying the view.
        clearCachedViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.log(className, this.className + " onDetach");
    }

    /**
     * RxFragment's own steps (its lifecycle event and the framework's super call), for subclasses
     * that skip this class's overrides.
     */
    public final void rxOnActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Same pattern for onResume, onPause and onDestroyView: only the RxFragment step runs, with no
     * logging, tracer call or cache clearing.
     */
    public final void rxOnResume() {
        super.onResume();
    }

    public final void rxOnPause() {
        super.onPause();
    }

    public final void rxOnDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overridable so a subclass can clear its own cache instead, as LazyLoadFragment does.
     */
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The message omits the class name; only the tag identifies the fragment.
        Logger.log(className, "setUserVisibleHint isVisibleToUser=" + isVisibleToUser);
    }

    public BaseFragment() {
        // Runs before any subclass constructor body, so getClassName is usable from then on.
        className = this.getClass().getSimpleName();
    }
}
