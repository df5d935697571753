/*
 * Retry handler for a web page: it hides the failure tips container when one exists and reloads
 * the URL held in the web controller's params.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.web.view.BaseWebViewActivity;

public class WebViewClickListener implements View.OnClickListener {
  public final BaseWebViewActivity activity;
  @Override
  public void onClick(View v) {
    // webController must be a BaseWebPage, since it is cast on each click.
    if (activity.failedTipsContainer != null)
      activity.failedTipsContainer.setVisibility(View.GONE);
    ((BaseWebPage)activity.webController).loadPage(((BaseWebPage)activity.webController).params.url);
  }

  public WebViewClickListener(BaseWebViewActivity activity) {
    super();
    this.activity = activity;
  }
}
