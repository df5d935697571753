/*
 * Forwards messages on the given Looper to an ImageSaveCallback. Codes 101 and 102 become callback
 * calls; any other code goes to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends Handler {
  public final ImageSaveCallback callback;

  @Override
  public void handleMessage(Message msg) {
    // Code 101 carries a String path in obj and reports it with code 0. Code 102 carries an int
    // result in arg1 and reports it with a null path.
    if (msg.what != 101) {
      if (msg.what != 102) {
        super.handleMessage(msg);
      } else {
        int result = msg.arg1;
        this.callback.onError(result, null);
      }
    } else {
      String path = (String) msg.obj;
      this.callback.onError(0, path);
    }
  }

  public CallbackHandler(Looper looper, ImageSaveCallback callback) {
    super(looper);
    this.callback = callback;
  }
}
