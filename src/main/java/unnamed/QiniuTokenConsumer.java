/*
 * Continues a feedback submission once an upload token arrives, uploading the pictures through
 * ImageLoader under the user's id as a string. It carries the feedback content, type, contact and
 * games, keeping them available to FeedbackUploadListener, which receives this consumer together
 * with the presenter.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;

import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QiniuTokenConsumer implements Consumer<QiNiuTokenInfo> {
    public final FeedbackPresenter presenter;
    public final List<String> pictureUrls;
    public final String content;
    public final int feedbackType;
    public final String contact;
    public final String games;

    @Override
    public final void accept(QiNiuTokenInfo info) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // A null token fails the Kotlin check before any upload starts.
        Intrinsics.checkNotNullExpressionValue(info, "it");
        imageLoader.upload(info, pictureUrls, String.valueOf(presenter.authManager.getUserId()), 4,
                new FeedbackUploadListener(this, presenter));
    }

    public QiniuTokenConsumer(FeedbackPresenter presenter, List<String> pictureUrls, String content,
                              int feedbackType, String contact, String games) {
        this.presenter = presenter;
        this.pictureUrls = pictureUrls;
        this.content = content;
        this.feedbackType = feedbackType;
        this.contact = contact;
        this.games = games;
    }
}
