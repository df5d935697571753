/*
 * Links a TaskRegistry entry to start and stop events: onStart cancels the entry when cancelOnStop
 * is set, and onStop schedules it again while its state reports active.
 */
package unnamed;

public class TaskCompletionListener extends BaseTaskListener {

  public final TaskRegistry.Entry task;
  public final boolean cancelOnStop;

  public TaskCompletionListener(
          TaskRegistry.Entry task,
          TaskRegistry taskRegistry,
          boolean cancelOnStop) {
    this.task = task;
    this.cancelOnStop = cancelOnStop;
  }

  @Override
  public void onStart() {
    if (cancelOnStop) {
      task.cancel();
    }
  }

  @Override
  public void onStop() {
    // The entry's state must be a FetchState2 here, because the cast fails otherwise.
    if (((FetchState2) task.state).isActive()) {
      task.scheduler.schedule();
    }
  }
}
