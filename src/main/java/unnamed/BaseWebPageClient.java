package unnamed;

/**
 * What a page's WebViewClient reports: URLs to handle, page start and finish, load errors.
 */
public interface BaseWebPageClient {
    boolean handleUrl(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onPageStarted(String url);

    void onPageFinished(String url);
}
