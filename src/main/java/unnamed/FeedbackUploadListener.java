package unnamed;

import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Outcome of the feedback picture upload (ImageLoader.upload). Level 0 means every picture is up
 * and the message holds their addresses joined by commas: the feedback is then sent with them.
 * Any other level is a failed upload: loading ends and the upload error is shown.
 */
public final class FeedbackUploadListener extends LogWriter {
    public final QiniuTokenConsumer consumer;
    public final FeedbackPresenter presenter;

    public FeedbackUploadListener(QiniuTokenConsumer consumer, FeedbackPresenter presenter) {
        super(presenter);
        this.consumer = consumer;
        this.presenter = presenter;
    }

    @Override
    public void write(int level, String tag, Object... message) {
        final Stoppable view = presenter.view;
        if (level != 0) {
            if (view != null) {
                view.hideLoading();
                view.showError(tag != null && !StringUtils.isBlank(tag) ? tag : "图片上传失败");
            }
            return;
        }
        String pictures = message != null && message.length > 0 && message[0] != null ? message[0].toString() : null;
        ApiService apiService = (ApiService) presenter.requestManager;
        Disposable disposable = presenter.bindLifecycle(apiService.reportFeedback(consumer.content, consumer.feedbackType,
                consumer.contact, consumer.games, pictures)).subscribe(new Consumer<EmptyResult>() {
            @Override
            public void accept(EmptyResult result) {
                Stoppable view = presenter.view;
                if (view != null) {
                    view.hideLoading();
                    view.release();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                Stoppable view = presenter.view;
                if (view != null) {
                    view.hideLoading();
                    String error = StringUtils.handleError(view, it, "it");
                    if (error != null) {
                        view.showError(error);
                    }
                }
            }
        });
        presenter.addDisposable(disposable);
    }
}
