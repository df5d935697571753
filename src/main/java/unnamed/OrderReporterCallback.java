package unnamed;

import com.fenrelor.wzgame.client.model.QiNiuTokenInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Holds an appeal while its upload token is requested; with the token it uploads the pictures,
 * whose list entries become their addresses, and ReportOrderCallback then submits the appeal.
 */
public final class OrderReporterCallback implements Consumer<QiNiuTokenInfo> {
    public final OrderReporter reporter;
    public final String orderId;
    public final String content;
    public final String contact;
    /** The pictures: local paths before the upload, their addresses after it. */
    public final List<String> contacts;

    public OrderReporterCallback(OrderReporter reporter, String orderId, String content, String contact, List<String> contacts) {
        this.reporter = reporter;
        this.orderId = orderId;
        this.content = content;
        this.contact = contact;
        this.contacts = contacts;
    }

    @Override
    public void accept(QiNiuTokenInfo info) {
        ImageLoader.INSTANCE.upload(info, contacts, String.valueOf(reporter.userManager.getUserId()),
                OrderReporter.UPLOAD_TYPE_APPEAL, new ReportOrderCallback(this, null));
    }
}
