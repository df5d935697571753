/*
 * Base for property references. It compares, hashes and prints itself through its manager, key,
 * tag and value, or through its delegate. Equality is decided field by field against another
 * KPropertyBase. Against any other PropertyRef, the check goes to that object's equals with this
 * one's delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class KPropertyBase extends DelegatedContext implements PropertyRef {

    public KPropertyBase() {
        super(DelegatedContext.DEFAULT_VALUE);
    }

    public PropertyRef getSelfProperty() {
        return (PropertyRef)super.requireDelegate();
    }

    @Override
    public boolean equals(Object other) {
        // Every KPropertyBase is cast to KeyedTag here, so a subclass that is not a KeyedTag makes
        // equals throw ClassCastException.
        return other == this ? true : (
                other instanceof KPropertyBase ? ((KeyedTag)this).manager.equals(((KeyedTag)other).manager) && ((KeyedTag)this).key.equals(((KeyedTag)other).key)
                        && ((KeyedTag)this).tag.equals(((KeyedTag)other).tag)
                        && Intrinsics.areEqual(value, ((DelegatedContext)other).value) : (
                other instanceof PropertyRef ? other.equals(this.getDelegate()) : false));
    }

    @Override
    public int hashCode() {
        // Combines three hashes; e.g. owner 1, name 2, signature 3 gives 31*(31*1+2)+3 = 1026.
        return 31 * (31 * this.getOwner().hashCode() + this.getName().hashCode()) + this.getSignature().hashCode();
    }

    @Override
    public String toString() {
        CallableRef refl = this.getDelegate();
        // When the delegate is this object itself, the text is "property <key> (Kotlin reflection
        // is not available)".
        return refl != this ? refl.toString() : StringUtils.appendAndBuild(StringUtils.builder("property "), ((KeyedTag)this).key, " (Kotlin reflection is not available)");
    }
}
