/*
 * Reacts to a status written to this LogWriter for an order appeal. On status 0 it gathers the
 * order id, content, contact and joined contact list from the wrapper, submits the appeal through
 * the request manager's service, maps the result, and keeps the subscription on the reporter. Any
 * other status hides loading and shows msg as a toast. In both cases nothing happens while the
 * reporter has no view.
 */
package unnamed;

import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.SDKResult;
import com.fenrelor.wzgame.utils.SdkSimpleResultFunction;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ReportOrderCallback extends LogWriter {
    public final OrderReporterCallback wrapper;

    public ReportOrderCallback(OrderReporterCallback wrapper, Object continuation) {
        super(continuation);
        this.wrapper = wrapper;
    }

    @Override
    public void write(int status, String msg, Object... objs) {
        // msg and objs are required even on the success path, which does not read them.
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        } else if (objs == null) {
            Intrinsics.checkNotNullParameter(null, "objs");
            throw null;
        } else {
            if (status == 0) {
                OrderReporter reporter = this.wrapper.reporter;
                // The view is read once and handed to both consumers, so they report to this view
                // even if the reporter's view changes later.
                PkgRefreshView view = reporter.view;
                if (view != null) {
                    RequestManager requestManager = OrderReporter.getRequestManager(reporter);
                    OrderReporterCallback callback = this.wrapper;
                    String orderId = callback.orderId;
                    String content = callback.content;
                    String contact = callback.contact;
                    // Joins the entries with commas; an empty result so far is replaced instead of joined
                    Iterator iterator = callback.contacts.iterator();
                    // An empty contact list throws here, before any request is made, so the
                    // wrapper must hold at least one entry.
                    if (!iterator.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    Object joined = iterator.next();
                    // For ["", "a", "b"] the empty start is replaced by a and then b is joined,
                    // giving a,b; for ["a", ""] the empty entry is still joined, giving "a,".
                    while (iterator.hasNext()) {
                        String next = (String) iterator.next();
                        String current = (String) joined;
                        if (current.length() == 0) {
                            joined = next;
                            continue;
                        }
                        joined = current + "," + next;
                    }
                    String joinedText = (String) joined;
                    RequestManagerImpl requestManagerImpl = (RequestManagerImpl) requestManager;
                    // These checks run after the join, so an empty contact list throws before a
                    // missing orderId is reported.
                    if (orderId == null) {
                        Intrinsics.checkNotNullParameter(null, "orderId");
                        throw null;
                    }
                    if (content == null) {
                        Intrinsics.checkNotNullParameter(null, "content");
                        throw null;
                    }
                    if (contact == null) {
                        Intrinsics.checkNotNullParameter(null, "contact");
                        throw null;
                    }
                    Flowable<SDKResult<EmptyResult>> flowable = requestManagerImpl.service.submitOrderAppeal(orderId, content, contact, joinedText == null ? "" : joinedText);
                    if (flowable == null) {
                        Intrinsics.checkNotNullParameter(null, "$this$sdkSimpleTransformer");
                        throw null;
                    }
                    Flowable simpleFlowable = ViewUtils.sdkSimpleTransformer(flowable);
                    if (simpleFlowable == null) {
                        Intrinsics.checkNotNullParameter(null, "$this$sdkSimpleResultTransformer");
                        throw null;
                    }
                    // The mapping turns the wrapped SDK result into the items that
                    // ReportOrderSuccessConsumer receives as EmptyResult.
                    Flowable resultFlowable = simpleFlowable.map(new SdkSimpleResultFunction());
                    Intrinsics.checkExpressionValueIsNotNull(resultFlowable, "this.map(object : Functi\u2026 t.head.message)\n    }\n})");
                    // The stream passes through toIoThread, then toMainThread, then the reporter's
                    // wrapFlowable before subscription; success hides loading and refreshes the
                    // view, and failure shows an error.
                    Disposable disposable = reporter.wrapFlowable(ViewUtils.toMainThread(ViewUtils.toIoThread(resultFlowable)))
                            .subscribe(new ReportOrderSuccessConsumer(view), new ReportOrderErrorConsumer(view));
                    Intrinsics.checkExpressionValueIsNotNull(disposable, "requestManager.reportOrd\u2026                       })");
                    // Keeps the subscription with the reporter's other disposables.
                    reporter.addDisposable(disposable);
                }
            } else {
                // The view is read twice, so a view cleared between the two reads gets its loading
                // hidden but no toast.
                GameListView view = this.wrapper.reporter.view;
                if (view != null) {
                    view.hideLoading();
                }

                GameListView toastView = this.wrapper.reporter.view;
                if (toastView != null) {
                    toastView.showToast(msg);
                }
            }

        }
    }
}
