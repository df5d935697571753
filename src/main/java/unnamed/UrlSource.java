package unnamed;

public final class UrlSource extends DraweeUriRequest {

    public UrlSource(String url) {
        super(url);

        // Rejects a null url; throw null raises NullPointerException.
        if (url == null) {
            OG.a("url");
            throw null;
        }
    }
}
