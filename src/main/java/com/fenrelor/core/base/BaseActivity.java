/*
 * Base activity that routes all three setContentView overloads through a wrapper, which places the
 * content inside a new vertical LinearLayout kept as contentLayout. onCreate logs, passes the
 * launch intent to handleIntent and inflates getLayoutId. It then checks whether a navigation bar
 * is shown, attaches a GlobalLayoutOwner to the content view if so, and finally calls initData.
 * Each lifecycle step is logged under the subclass name, resume and pause are reported to the
 * StatTraceAspect tracer, and the disposables container is cleared on destroy.
 */
package com.fenrelor.core.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import unnamed.DimensHelper;
import unnamed.GlobalLayoutOwner;
import unnamed.Logger;
import unnamed.ReflectionResolver;
import unnamed.StatTraceAspect;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Built once in the static block and handed to ReflectionResolver.invoke at the start of each
     * onResume.
     */
    public static final JoinPoint.StaticPart onResumeJoinPoint;

    public final String className;

    public BaseActivity() {
        // getClass() gives the runtime subclass, so the tag is for example "MainActivity" rather
        // than "BaseActivity"; it prefixes every lifecycle log line.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        this.className = simpleName;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Null until the first setContentView; each call replaces it with the newly created wrapper,
     * which both getters return.
     */
    public ViewGroup contentLayout;

    public final String getClassName() {
        return this.className;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    public final ViewGroup getContentLayout() {
        return this.contentLayout;
    }

    public final ViewGroup getRootLayout() {
        return this.contentLayout;
    }

    /**
     * Hook run on the fresh wrapper before the content view is added, so views an override adds
     * here appear above the content in the vertical layout.
     */
    public void onRootViewCreated(LinearLayout rootView) {
        if (rootView == null) {
            // A null argument reaches throw null, which raises a NullPointerException unless
            // Intrinsics.checkNotNullParameter has already thrown. The other parameter checks here
            // work the same way.
            Intrinsics.checkNotNullParameter(null, "rootView");
            throw null;
        }
    }

    /**
     * Hook for the launch intent from onCreate and for each later one from onNewIntent; the
     * default only rejects null.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
    }

    /**
     * Wraps the content view in a vertical LinearLayout that becomes the root layout.
     */
    public View wrapInLinearLayout(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        LinearLayout layout = new LinearLayout(view.getContext());
        this.contentLayout = layout;
        layout.setOrientation(LinearLayout.VERTICAL);
        onRootViewCreated(layout);
        layout.addView(view);
        return layout;
    }

    public final View applyLayoutParams(View view, ViewGroup.LayoutParams params) {
        // With null params the view keeps whatever layout params it already has, such as those
        // generated from XML when inflated against a parent.
        if (params != null) {
            view.setLayoutParams(params);
        }
        return wrapInLinearLayout(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(this.className, this.className + " onCreate");
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        handleIntent(intent);
        DimensHelper.adapt(this);
        // Dispatches to this class's setContentView(int), so the layout ends up wrapped.
        setContentView(getLayoutId());
        // Detect whether the device shows a navigation bar
        Resources resources = getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        // getIdentifier returns 0 when the resource does not exist, in which case the bar is
        // assumed absent unless the property below says otherwise.
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            // SystemProperties is not public API, so its static get(String) is reached by
            // reflection; the receiver passed to invoke is ignored for a static method.
            Method m = systemProperties.getMethod("get", new Class[]{String.class});
            String navBarOverride = (String) m.invoke(systemProperties, new Object[]{"qemu.hw.mainkeys"});
            // The property overrides the resource: "1" means no bar and "0" means a bar, while any
            // other value or any failure leaves the resource value; for example, resource true
            // plus "1" skips the GlobalLayoutOwner.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }
        if (hasNavigationBar) {
            View findViewById = findViewById(android.R.id.content);
            new GlobalLayoutOwner(findViewById);
        }
        // Runs last, once the layout is in place, so subclasses can look up views from it.
        initData(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating against the content frame without attaching gives the view layout params built
        // from its XML attributes, which applyLayoutParams then leaves in place.
        View inflate = getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(android.R.id.content), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "contentView");
        super.setContentView(applyLayoutParams(inflate, null));
    }

    @Override
    public void setContentView(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.setContentView(applyLayoutParams(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        }
        // The params go on the inner view, not on the LinearLayout wrapper.
        super.setContentView(applyLayoutParams(view, params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(this.className, this.className + " onDestroy");
        // clear disposes each held subscription but leaves the container usable.
        if (!this.disposables.isDisposed()) {
            this.disposables.clear();
        }
    }

    public CompositeDisposable disposables;

    @Override
    public void onNewIntent(Intent intent) {
        if (intent == null) {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
        // getIntent is not updated here, so handleIntent is the only place the new intent arrives.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(this.className, this.className + " onPause");
        StatTraceAspect.getInstance().statTracer.onActivityPause(this);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, ahead of the log line and the tracer call.
        ReflectionResolver.invoke(onResumeJoinPoint, this, this);
        super.onResume();
        Logger.log(this.className, this.className + " onResume");
        StatTraceAspect.getInstance().statTracer.onPageResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(this.className, this.className + " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(this.className, this.className + " onStop");
    }

    static {
        ReflectionResolver resolver = new ReflectionResolver("BaseActivity.kt", BaseActivity.class);
        onResumeJoinPoint = resolver.createSpec("method-execution", resolver.createMethodInfo("4", "onResume", "com.fenrelor.core.base.BaseActivity", "", "", "", "void"), 103);
    }
}
