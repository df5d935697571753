/*
 * Handler on a given Looper that turns message codes into tasks on the owner's executors: 1000
 * runs a FirstMessageTask on the first executor, and 1001 runs a SecondMessageTask on the second.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ExecutorHandler extends Handler {
    public final ExecutorOwner owner;

    public ExecutorHandler(ExecutorOwner owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other codes only reach the base handler, and every message is also passed to
        // super.handleMessage after its case.
        switch (msg.what) {
            case 1000:
                ExecutorOwner executorOwner = this.owner;
                executorOwner.firstExecutor.execute(new FirstMessageTask(executorOwner));
                break;
            case 1001:
                ExecutorOwner executorOwner2 = this.owner;
                executorOwner2.secondExecutor.execute(new SecondMessageTask(executorOwner2));
                break;
        }
        super.handleMessage(msg);
    }
}
