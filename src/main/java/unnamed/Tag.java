package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

/**
 * A property reference named by key (its name), manager (its owner) and tag (its signature);
 * getTarget is the reflected property, which apply calls.
 */
public abstract class Tag extends KPropertyBase {
    public abstract String getKey();

    public abstract KDeclarationContainer getManager();

    public abstract String getTag();

    public KCallable<?> getTarget() {
        return (KCallable<?>) getSelfProperty();
    }

    @Override
    public String getName() {
        return getKey();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return getManager();
    }

    @Override
    public String getSignature() {
        return getTag();
    }
}
