package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base runnable that carries an id and the task context it was created with.
 */
public abstract class AbstractTaskRunnable implements Runnable {
   public long id;
   public TaskExecutor context;

   /**
    * Create a new TaskRunnable
    *
    * @param id the id
    * @param taskContext task context
    */
   public AbstractTaskRunnable(long id, TaskExecutor taskContext) {
      // A null context is rejected here, so getDispatcher can use context without a check.
      if (taskContext == null) {
         Intrinsics.checkNotNullParameter(null, "taskContext");
         throw null;
      }
      this.id = id;
      this.context = taskContext;
   }

   /**
    * Returns the dispatcher of this runnable's task context.
    *
    * @return the dispatcher of the task context.
    */
   public final CoroutineDispatcher getDispatcher() {
      return this.context.getDispatcher();
   }

   public AbstractTaskRunnable() {
      // The no-argument form uses the shared holder instance with id 0 and throws if that instance
      // is null.
      DispatcherHolder taskContext = DispatcherHolder.instance;
      if (taskContext == null) {
         Intrinsics.checkNotNullParameter(null, "taskContext");
         throw null;
      }
      this.id = 0L;
      this.context = taskContext;
   }
}
