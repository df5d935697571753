/*
 * Opens a contact dialog for a merchant. It resolves a channel (the given merchant QQ, or the app
 * channel when that is blank) and checks that QQ is installed. It then shows a loading indicator,
 * requests merchant info and shows ContactServiceDialog once the info has a QQ list. The boolean
 * result reports only whether the request was started.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenrelor.wzgame.client.model.MerchantInfo;
import com.fenrelor.wzgame.widget.dialog.ContactServiceDialog;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

import java.util.Arrays;

/**
 * 客服联系处理类
 */
public final class CustomerServiceHelper {
  public final RequestManager requestManager;
  public final String TAG = "CustomerServiceHelper";

  public CustomerServiceHelper(RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  // bits of mask select the default value for merchantQq (2), hintText (4) and cancelable (8)
  public static boolean connectMerchantWithDefaults(CustomerServiceHelper helper, FragmentActivity fa,
      String merchantQq, String hintText, boolean cancelable, int mask) {
    // For example, mask 6 passes null merchantQq and null hintText with the caller's cancelable,
    // and mask 8 forces cancelable to true; a null merchantQq then falls back to the app channel.
    return helper.connectMerchant(fa, (mask & 2) != 0 ? null : merchantQq,
        (mask & 4) != 0 ? null : hintText, (mask & 8) != 0 ? true : cancelable);
  }

  public final boolean connectMerchant(final FragmentActivity fa,
      String merchantQq, final String hintText, final boolean cancelable) {
    if (fa == null) return false;

    // A null or blank merchantQq is replaced by ChannelReader.getChannel(), so the rest of the
    // method only uses channel.
    final String channel = (merchantQq == null || StringUtils2.isBlank(merchantQq))
        ? ChannelReader.getChannel() : merchantQq;
    if (channel == null || channel.length() == 0) {
      ToastManager.Companion.getInstance().show("无商户信息查询");
      Logger.logError(TAG, "connectPropsMerchant fail , merchantQQ is Null");
      return false;
    }

    //检测qq
    if(!QQHelper.isQQInstalled()) {
      Toast.makeText(fa, "联系商家请先安装QQ", Toast.LENGTH_SHORT).show();
      return false;
    }

    // This indicator is dismissed only in onError or onComplete, not in onNext.
    LoadingDialogUtil.showLoading(fa, null);

    ((RequestManagerImpl) requestManager).getMerchantInfo(channel).subscribe(new FlowableSubscriber<MerchantInfo>() {

      @Override
      public void onSubscribe(Subscription s) {
        // Requests a single item, so only the first MerchantInfo emission is delivered.
        s.request(1L);
      }

      @Override
      public void onNext(MerchantInfo info) {
        System.out.print("MerchantInfo " + info);
        Logger.logDebug(TAG, "MerchantInfo " + info);
        // An empty QQ list shows a toast and no dialog; the loading indicator stays until the
        // stream completes or fails.
        if(info.getQqList().isEmpty()) {
          ToastManager.Companion.getInstance().show("该渠道暂没有客服");
          return;
        }

        // Any exception while building or showing the dialog is caught and dropped without a
        // message.
        try {
          if (channel != null) {
            ContactServiceDialog dialog = new ContactServiceDialog();
            dialog.bindMerchant(channel, info);
            dialog.setHintText(hintText);
            dialog.setCancelable(cancelable);
            dialog.setCancelableOnTouchOutside(false);
            dialog.show(fa.getSupportFragmentManager(), null);
          }
        } catch (Exception e) {
        }
      }

      @Override
      public void onError(Throwable t) {
        LoadingDialogUtil.dismissLoading();
        if (t != null) {
          ToastManager toastManager = ToastManager.Companion.getInstance();
          String msg = t.getLocalizedMessage();
          // When there is no message, the toast uses a fallback text built from the exception's
          // simple class name followed by its toString, e.g. "未知错误(IOException),
          // java.io.IOException".
          if (msg == null) {
            String format = "未知错误(%s), " + t;
            Object[] args = new Object[]{t.getClass().getSimpleName()};
            msg = String.format(format, Arrays.copyOf(args, args.length));
          }
          toastManager.show(msg);
        } else {
          ToastManager.Companion.getInstance().show("未知错误");
        }
      }

      @Override
      public void onComplete() {
        LoadingDialogUtil.dismissLoading();
      }
    });

    // True means the request was subscribed, not that a dialog was shown.
    return true;
  }

}
