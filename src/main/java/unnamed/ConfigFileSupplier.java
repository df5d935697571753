/*
 * Supplies a new File for the base directory of AppEnvironment.cache. The shared DEFAULT and
 * ALTERNATE instances differ only by id, and both ids produce the same File.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFileSupplier<T> implements ValueSupplier {
    public static final ConfigFileSupplier DEFAULT = new ConfigFileSupplier<>(0);
    public static final ConfigFileSupplier ALTERNATE = new ConfigFileSupplier<>(1);
    public final int id;

    public ConfigFileSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                StoragePaths config = AppEnvironment.cache;
                // AppEnvironment.cache must be set before get() is called.
                Intrinsics.checkExpressionValueIsNotNull(config, "AppConfig.getFileConfig()");
                String baseDir = config.getBaseDir();
                // A new File is built on each call, so a base dir changed in the cache is picked
                // up the next time.
                return new File(baseDir);
            case 1:
                StoragePaths config2 = AppEnvironment.cache;
                Intrinsics.checkExpressionValueIsNotNull(config2, "AppConfig.getFileConfig()");
                String baseDir2 = config2.getBaseDir();
                return new File(baseDir2);
            default:
                // Any id other than 0 or 1 ends in a NullPointerException from "throw null".
                throw null;
        }
    }
}
