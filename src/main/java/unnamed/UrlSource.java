/*
 * Drawee URI request built from a URL string; a null URL throws after the superclass constructor
 * has run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UrlSource extends DraweeUriRequest {

    public UrlSource(String url) {
        super(url);

        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
    }
}
