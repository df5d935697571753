package unnamed;

/**
 * Layouts of one section of a SectionMultiTypeAdapter: an optional header, the item rows and an
 * optional footer. A layout id of 0 means the part is absent.
 */
public class AdapterConfig {
    public final int headerLayoutId;
    public final int itemLayoutId;
    public final int footerLayoutId;

    public AdapterConfig(int headerLayoutId, int itemLayoutId, int footerLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
        this.footerLayoutId = footerLayoutId;
    }

    public static class Builder {
        public int headerLayoutId;
        public int itemLayoutId;
        public int footerLayoutId;

        public AdapterConfig build() {
            return new AdapterConfig(headerLayoutId, itemLayoutId, footerLayoutId);
        }
    }
}
