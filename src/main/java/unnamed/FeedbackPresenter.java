/*
 * Submits user feedback, optionally with pictures, once a login check lets the call through.
 * reportFeedback wraps its arguments in an AspectJ join point and hands them to
 * BusinessAspect.checkLogin, which runs reportFeedbackBody when it proceeds. With pictures, an
 * upload token is fetched first and QiniuTokenConsumer continues from there; without pictures, the
 * feedback is sent directly. Each request is bound to the presenter's lifecycle and its disposable
 * added to the presenter.
 */
package unnamed;

import com.fenrelor.wzgame.http.EmptyResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FeedbackPresenter extends BasePresenter<Stoppable> implements TabListView2 {
    
    /**
     * Supplies the user id that QiniuTokenConsumer attaches to picture uploads.
     */
    public final AuthManager authManager;
    /**
     * Cast to ApiService for both the token request and the feedback request.
     */
    public final RequestManager requestManager;

    public FeedbackPresenter(AuthManager authManager, RequestManager requestManager) {
        // Each null dependency throws through the Kotlin intrinsics before any field is set.
        if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        } else if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        } else {
            this.authManager = authManager;
            this.requestManager = requestManager;
        }
    }
    
    public void reportFeedback(String content, int feedbackType, 
                               String contact, String games, 
                               List<String> pictureUrl) {
        try {
            // The work runs in reportFeedbackBody when BusinessAspect.checkLogin proceeds.
            // feedbackType is boxed because join point arguments are objects.
            JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this,
                    new Object[]{content, new Integer(feedbackType), contact, games, pictureUrl});
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, content, new Integer(feedbackType), contact, games, pictureUrl, methodJoinPoint};
            // The array holds the presenter, the five arguments and the join point, in that order.
            aspect.checkLogin(new ListArgsInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unchanged; rethrow never returns
            // normally, so the throw here is never reached.
            throw rethrow(throwable);
        }
    }

    // Body of reportFeedback, run by the aspect through ListArgsInvoker
    public static final void reportFeedbackBody(final FeedbackPresenter presenter, String content, int feedbackType,
                                                String contact, String games, List<String> pictureUrl) {
        // content and contact must be non-null; games and pictureUrl may be null.
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else if (contact == null) {
            Intrinsics.checkNotNullParameter(null, "contact");
            throw null;
        } else {
            // A null or empty picture list takes the direct path in the else branch.
            if (pictureUrl != null && !pictureUrl.isEmpty()) {
                final List<String> list = CollectionUtils.copyOf((Collection)pictureUrl);
                // The view is read once into a local so the null check and the call use the same
                // reference.
                Stoppable view = presenter.view;
                if (view != null) {
                    ViewUtils.cancelLoading(view, null, 1, null);
                }

                // The upload token is fetched first, and QiniuTokenConsumer continues from there.
                // Token errors are shown on the view when one is attached.
                Disposable disposable = presenter.bindLifecycle(((ApiService)presenter.requestManager).requestQiniuToken())
                        .subscribe(new QiniuTokenConsumer(presenter, list, content, feedbackType, contact, games),
                                new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable e) {
                        Stoppable current = presenter.view;
                        if (current != null) {
                            String error = StringUtils.handleError(current, e, "it");
                            if (error != null) {
                                current.showError(error);
                            }
                        }
                    }

                });

                Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestQi…      }, {\n            })");
                presenter.addDisposable(disposable);
            } else {
                // With no attached view, this path sends no feedback request at all.
                final Stoppable view = presenter.view;
                if (view != null) {
                    ViewUtils.cancelLoading(view, null, 1, null);
                    ApiService apiService = (ApiService)presenter.requestManager;

                    Disposable disposable = presenter.bindLifecycle(apiService.reportFeedback(content, feedbackType, contact,
                            games, null)).subscribe(new Consumer<EmptyResult>() {
                        @Override
                        public final void accept(EmptyResult result) {
                            // On success the loading indicator is hidden and release is called on
                            // the same view.
                            view.hideLoading();
                            view.release();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            // handleError may return null, in which case no error is shown.
                            String error = StringUtils.handleError(view, it, "it");
                            if (error != null) {
                                view.showError(error);
                            }

                        }
                    });

                    Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.reportFee… }\n                    })");
                    presenter.addDisposable(disposable);
                }
            }
        }
    }

    // Lets throwables from the aspect pass through without being wrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Static description of reportFeedback's execution (name, parameter types and names, return
     * type) used to build each call's join point.
     */
    public static final JoinPoint.StaticPart joinPoint;

    static {
        // Runs once at class load, so joinPoint is set before any reportFeedback call.
        Factory factory = new Factory("FeedbackPresenter.kt", FeedbackPresenter.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reportFeedback", "com.fenrelor.wzgame.client.mine.mvp.FeedbackPresenter", "java.lang.String:int:java.lang.String:java.lang.String:java.util.List", "content:feedbackType:contact:games:pictureUrl", "", "void"), 0);
    }

    /** Kotlin-style companion; FragmentInjector reads it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
