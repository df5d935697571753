package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's PropertyReference1Impl under its shrunk name: names a property of its owner by name and
 * JVM signature.
 */
public class RG extends HG implements iH {
    public final gH owner;
    public final String name;
    public final String signature;

    public RG(gH owner, String name, String signature) {
        super(HG.a_4);
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public eH b() {
        return VG.a.a(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RG)) {
            return false;
        }
        RG that = (RG) other;
        return owner.equals(that.owner) && name.equals(that.name) && signature.equals(that.signature)
                && Intrinsics.areEqual(c, that.c);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "property " + name + " (Kotlin reflection is not available)";
    }
}
