/*
 * Handler that finishes the given AssistActivity when a message with what 0 arrives, unless the
 * activity is already finishing. Any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.connect.common.AssistActivity;

public class FinishTimeoutHandler extends Handler {
  public final AssistActivity activity;

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 0 && !activity.isFinishing()) {
      LogUtils.d("openSDK_LOG.AssistActivity", "-->finish by timeout");
      activity.finish();
    }
  }

  public FinishTimeoutHandler(AssistActivity activity) {
    super();
    this.activity = activity;
  }
}
