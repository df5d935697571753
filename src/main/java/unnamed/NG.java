package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's FunctionReference under its shrunk name: a reference to a function, optionally bound to a
 * receiver. Subclasses give the name (c), the owner (d) and the JVM signature (f).
 */
public abstract class NG extends HG {
    public final int arity;

    public NG(int arity, Object receiver) {
        super(receiver);
        this.arity = arity;
    }

    public NG(int arity) {
        this(arity, HG.a_4);
    }

    public abstract String c();

    public abstract gH d();

    public abstract String f();

    @Override
    public eH b() {
        return VG.a.a(this);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NG)) {
            return false;
        }
        NG that = (NG) other;
        return Intrinsics.areEqual(d(), that.d()) && c().equals(that.c()) && f().equals(that.f()) && Intrinsics.areEqual(this.c, that.c);
    }

    @Override
    public int hashCode() {
        gH owner = d();
        return ((owner == null ? 0 : owner.hashCode() * 31) + c().hashCode()) * 31 + f().hashCode();
    }

    @Override
    public String toString() {
        return "function " + c() + " (Kotlin reflection is not available)";
    }
}
