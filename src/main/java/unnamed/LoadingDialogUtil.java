/*
 * Keeps at most one loading dialog in static state on the main-thread Handler. Each show first
 * hides the current dialog, creates a new one and reschedules a LoadingTimeoutTask, replacing any
 * earlier pending task. hideLoading always clears the field, even if dismissing fails. The
 * remaining helpers cover the soft keyboard, the clipboard, toasts and dp conversion.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenrelor.game.R;

public class LoadingDialogUtil {

	/**
	 * Null whenever no dialog is current. It is cleared by hideLoading and replaced by each show.
	 */
	public static LoadingDialog loadingDialog;
	// 超时任务的延迟(毫秒)
	public static int timeoutMillis = 15000;
	/**
	 * Bound to the main Looper, so timeout tasks run on the UI thread whichever thread called
	 * showLoading.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the last scheduled timeout task so that the next show can cancel it before posting
	 * another.
	 */
	public static Runnable dismissTask;

	public static void showLoading(final Context context, final String text, final boolean cancelable) {
		try {
			// Skips showing on an Activity that is finishing. Other Context types are never
			// skipped.
			if (context instanceof Activity && ((Activity) context).isFinishing()) {
				Logger.info("UIUtil", context + " is finishing, return");
				return;
			}
			LoadingDialogUtil.hideLoading();
			if (!TextUtils.isEmpty(text)) {
				loadingDialog = new LoadingDialog(context);
				if (loadingDialog.messageText != null) {
					// Non-empty text is shown with three leading spaces. messageText may be null,
					// and then the text is dropped.
					loadingDialog.messageText.setText("   " + text);
				}
				loadingDialog.setCancelable(cancelable);
				loadingDialog.show();
			} else {
				loadingDialog = new LoadingDialog(context);
				loadingDialog.setCancelable(cancelable);
				loadingDialog.show();
			}
			// Removing the old task first leaves only one timeout pending, timed from the latest
			// show (15000 ms, or 15 s, by default).
			if (dismissTask != null) {
				handler.removeCallbacks(dismissTask);
			}
			dismissTask = new LoadingTimeoutTask();
			handler.postDelayed(dismissTask, timeoutMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A loading dialog the user may cancel; text may be null for none. */
	public static void showLoading(final Context context, final String text) {
		showLoading(context, text, true);
	}

	/**
	 * Same as {@link #hideLoading()}; the screens call it under this name.
	 */
	public static void dismissLoading() {
		hideLoading();
	}

	public static void showNonCancelableLoading(final Context context, final String text) {
		showLoading(context, text, false);
	}

	public static void hideLoading() {
		try {
			// Dismisses only a dialog that is showing. Errors are ignored, and finally still
			// clears the field.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		catch (Exception e) {
		} finally {
			loadingDialog = null;
		}
	}

	public static void showSoftInputDelayed(final Context cxt, EditText edt) {
		if (cxt == null || edt == null) {
			return;
		}

		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one. The keyboard task runs 100 ms later.
		new Handler().postDelayed(new ShowKeyboardTask(edt, cxt), 100);
	}

	public static void hideSoftInput(Context cxt, View view) {
		if (view == null || cxt == null) return;
		view.clearFocus();
		InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip gets a null label. Every copy is followed by the copied toast.
		clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
		ToastManager.instance.get().show(R.string.copied);
	}

	/** Shows text to the user as a toast. */
	public static void showText(Context context, String text) {
		ToastManager.instance.get().show(text);
	}

	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 10 dp
		// at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
		return (int) (dp * scale + 0.5f);
	}


}
