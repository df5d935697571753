/*
 * Completion handler for one image upload in a sequential chain. On success it stores the image
 * URL, domain followed by key, in results at its index and asks ImageLoader to upload index + 1
 * with the same settings. On failure it logs the index and results so far, then reports the status
 * code and error to the callback, ending the chain.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ImageUploadCallback2 implements UpCompletionHandler {
	public final List results;
	public final int index;
	public final String domain;
	public final String key;
	public final UploadManager uploadManager;
	public final String token;
	public final int count;
	public final String bucket;
	public final LogWriter callback;

	@Override
	public final void complete(String uploadKey, ResponseInfo info, JSONObject response) {
		Intrinsics.checkNotNullExpressionValue(info, "info");
		if (info.isOK()) {
			Logger.log((ImageLoader.INSTANCE.getTag()), "uploadManager success, response = %s", new Object[]{response.toString()});
			// results must already hold at least index + 1 entries, since set replaces rather than
			// appends; domain "d/" and key "k" store "d/k".
			this.results.set(this.index, this.domain + this.key);
			ImageLoader.upload(ImageLoader.INSTANCE, this.index + 1, this.uploadManager, this.token, this.count, this.bucket, this.domain, this.results, this.callback);
		} else {
			Logger.log(ImageLoader.INSTANCE.getTag(), "上传图片(index=%d)失败%s, code = %d 失败原因 = %s", new Object[]{this.index, this.results.toString(), info.statusCode, info.error});
			this.callback.write(info.statusCode, info.error, "");
		}
	}

	public ImageUploadCallback2(List results, int index, String domain, String key, UploadManager uploadManager, String token, int count, String bucket, LogWriter callback) {
		this.results = results;
		this.index = index;
		this.domain = domain;
		this.key = key;
		this.uploadManager = uploadManager;
		this.token = token;
		this.count = count;
		this.bucket = bucket;
		this.callback = callback;
	}
}
