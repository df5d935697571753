package unnamed;

/**
 * The section layouts under their other names: the header is the section's title row.
 */
public class SectionConfig extends AdapterConfig {

    public SectionConfig(int titleLayoutId, int itemLayoutId, int footerLayoutId) {
        super(titleLayoutId, itemLayoutId, footerLayoutId);
    }

    public static class Builder {
        public int titleLayoutId;
        public int itemLayoutId;
        public int footerLayoutId;

        public SectionConfig build() {
            return new SectionConfig(titleLayoutId, itemLayoutId, footerLayoutId);
        }
    }
}
