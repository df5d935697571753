/*
 * Makes the activity itself a coroutine scope whose context comes from one ContextScope built when
 * the activity is created, and cancels that scope's Job when the activity is destroyed.
 * getCoroutineContext hands out the scope's context, so a coroutine launched on the activity is a
 * child of that Job and is cancelled in onDestroy.
 */
package com.fenrelor.core.coroutines.ui;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.internal.ContextScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import unnamed.StringUtils;
import unnamed.SupervisorJob;

/**
 * 绑定生命周期的协程容器.
 * Activity 生命周期结束时, 会取消任务.
 */
public final class JobLifecycleActivity extends AppCompatActivity implements CoroutineScope {
    /**
     * Built once per activity instance. The Unconfined dispatcher starts coroutines on the calling
     * thread without switching, so work launched from the main thread begins there.
     */
    public final CoroutineScope scope = new ContextScope(new SupervisorJob(null).plus(Dispatchers.getUnconfined()));

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Job is looked up from the shared context rather than kept in a field, so a context
        // without one ends in an IllegalStateException here.
        Job job = getCoroutineContext().get(Job.Key);
        if (job == null) {
            String message = StringUtils.concat("Scope cannot be cancelled because it does not have a job: ", this);
            throw new IllegalStateException(message.toString());
        }
        job.cancel(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
