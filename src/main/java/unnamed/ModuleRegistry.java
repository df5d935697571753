package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册
 */
public class ModuleRegistry {

    /** 存储映射关系**/
    public Map<String, JsBridge> modules = new HashMap<>();

    public ModuleRegistry() {
    }

    /**
     * Empty or null names are skipped with a warning; a repeated name replaces the earlier module.
     */
    public void registerModule(JsBridge module) {
        if (!TextUtils.isEmpty(module.getModuleName())) {
            modules.put(module.getModuleName(), module);
        } else {
            Logger.log(Logger.tagOf(this), Logger.Level.Warn, "" + ModuleRegistry.this + ":invalid module name, skip mapping.");
        }
    }
}
