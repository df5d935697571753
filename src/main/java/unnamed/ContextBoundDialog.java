/*
 * Dialog built from a context and a TokenStore; only the store is passed to BaseDialog.
 */
package unnamed;

import android.content.Context;

public class ContextBoundDialog extends BaseDialog {

    public ContextBoundDialog(Context context, TokenStore store) {
        super(store);
    }
}
