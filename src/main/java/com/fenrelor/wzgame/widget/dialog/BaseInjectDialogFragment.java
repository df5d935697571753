/*
 * Base for dialogs that get a presenter by dependency injection. onCreate calls
 * injectDependencies, where a subclass builds a component with createComponent and injects itself.
 * onViewCreated then calls attachPresenter, and onDestroy destroys the presenter. The dialog also
 * serves as its own lifecycle provider for requests and shows toasts through ToastManager.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.wzgame.app.App;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentModule;
import unnamed.BasePresenter;
import unnamed.LifecycleException;
import unnamed.GameListView;
import unnamed.ToastManager;
import unnamed.AppComponent;
import unnamed.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import unnamed.FragmentInjector;
import unnamed.FragmentComponent;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * Dependency Injection: MVP_Dagger！
 */
public abstract class BaseInjectDialogFragment<T extends BasePresenter<?>>
        extends BaseDialogFragment implements GameListView, LifecycleProvider<FragmentEvent> {

    /**
     * Filled during injectDependencies in onCreate, before any view callback uses it.
     */
    public T presenter;

    /**
     * Child has to override this method to inject its dependencies.
     */
    public abstract void injectDependencies();

    /**
     * Combines the application component from the App singleton with a module that wraps this
     * dialog. A null application component throws a NullPointerException before build is reached.
     */
    public final FragmentComponent createComponent() {
        FragmentInjector.Builder builder = new FragmentInjector.Builder(null);
        AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent == null) {
            throw new NullPointerException();
        }
        builder.appComponent = appComponent;
        FragmentModule fragmentModule = createFragmentModule();
        if (fragmentModule == null) {
            throw new NullPointerException();
        }
        builder.fragmentModule = fragmentModule;
        return builder.build();
    }

    public final FragmentModule createFragmentModule(){
        return new FragmentModule(this);
    }

    @Override
    public LifecycleProvider<FragmentEvent> getRequestHandle() {
        // The dialog itself is the handle, so requests bound through it follow this fragment's
        // lifecycle events.
        return this;
    }

    /** Binds a request to this dialog's lifecycle (RxLifecycle), so it ends with the dialog. */
    @Override
    public <R> LifecycleTransformer<R> bindLifecycle() {
        return bindToLifecycle();
    }

    public void attachPresenter() {
    }

    public final T getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base dialog style is already set when a subclass
        // injects.
        injectDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching after super means the view exists by the time a presenter can reach it.
        attachPresenter();
    }

    @Override
    public void onDestroy() {
        try {
            // A LifecycleException from destroy is printed and swallowed, so super.onDestroy still
            // runs.
            presenter.destroy();
        } catch (LifecycleException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        } else {
            ToastManager.Companion.getInstance().show(msg);
        }
    }

    /**
     * Cleared in onDestroyView; subclasses that keep their own map override clearViewCache.
     */
    public HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
