package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Chrome client of a WebDialog's page: writes the page's console messages to the log.
 */
public class WebDialogChromeClient extends WebChromeClient {
    public final WebDialog dialog;

    public WebDialogChromeClient(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage == null) {
            return false;
        }
        Logger.info("WebDialog", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        return true;
    }
}
