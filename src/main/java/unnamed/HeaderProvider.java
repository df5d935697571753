package unnamed;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * 头信息提供者
 */
public interface HeaderProvider {
    /**
     * Built once, when the interface initialises, from an unconfigured LazyHeaders.Builder.
     */
    HeaderProvider DEFAULT = createDefault();

    static HeaderProvider createDefault() {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        return builder.build()::getHeaders;
    }

    Map<String, String> getHeaders();
}
