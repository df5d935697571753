/*
 * Tag subclass holding a fixed declaration container, key and tag string that its getters return
 * unchanged; apply forwards its single argument to the call of whatever getTarget() returns.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public class KeyedTag extends Tag {

    public final KDeclarationContainer manager;
    public final String key;
    public final String tag;

    public KeyedTag(KDeclarationContainer manager, String key, String tag) {
        this.manager = manager;
        this.key = key;
        this.tag = tag;
    }

    public Object apply(Object resource) {
        return getTarget().call(resource);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public KDeclarationContainer getManager() {
        return manager;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
