package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KDeclarationContainer;

/**
 * Base of callable references: the bound receiver (value, DEFAULT_VALUE when unbound) and the
 * reflected callable it delegates to. Without Kotlin reflection the reference reflects itself, and
 * requireDelegate throws.
 */
public abstract class DelegatedContext implements CallableRef {
    public static final Object DEFAULT_VALUE = new Object();

    public final Object value;
    private transient CallableRef delegate;

    public DelegatedContext(Object value) {
        this.value = value;
    }

    public CallableRef getDelegate() {
        CallableRef result = delegate;
        if (result == null) {
            result = this;
            delegate = result;
        }
        return result;
    }

    public CallableRef requireDelegate() {
        CallableRef result = getDelegate();
        if (result == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return result;
    }

    @Override
    public KDeclarationContainer getOwner() {
        throw new AbstractMethodError();
    }

    @Override
    public String getName() {
        throw new AbstractMethodError();
    }

    @Override
    public String getSignature() {
        throw new AbstractMethodError();
    }
}
