package unnamed;

import java.util.Map;

/**
 * 头信息提供者
 */
public interface HeaderProvider {
    /**
     * Built once, when the interface initialises, from an unconfigured MapHeaderProvider.Builder.
     */
    HeaderProvider DEFAULT = createDefault();

    static HeaderProvider createDefault() {
        new EmptyHeaderProvider();
        MapHeaderProvider.Builder builder = new MapHeaderProvider.Builder();
        return new MapHeaderProvider(builder.headers);
    }

    Map<String, String> getHeaders();
}
