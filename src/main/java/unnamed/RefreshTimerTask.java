/*
 * Timer task that, each time it fires, obtains a message with what-code 6 from the owner's log
 * handler and sends it to that same handler, so the handling runs on that handler's looper thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时任务:每次触发时向日志 Handler 发送消息 6
 */
public class RefreshTimerTask extends TimerTask {
	public final LogUtils.LogHandler owner;

	public RefreshTimerTask(LogUtils.LogHandler owner) {
		super();
		this.owner=owner;
	}

	@Override
	public void run() {
		final Message msg= LogUtils.LogHandler.getHandler(owner).obtainMessage(0x00000006);
		LogUtils.LogHandler.getHandler(owner).sendMessage(msg);
	}
}
