/*
 * Abstract dialog whose webView stays null until onCreate builds it from the dialog's context. The
 * chrome client is made once, at construction, around this dialog. Subclasses supply loadUrl.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;

public abstract class WebDialog extends Dialog {
    public com.tencent.open.c.b webView;
    @SuppressLint({"NewApi"})
    public final WebChromeClient chromeClient = new WebDialogChromeClient(this);

    public abstract void loadUrl(String url);

    public WebDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.webView = new com.tencent.open.c.b(getContext());
    }
}
