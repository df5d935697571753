package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Reflection under its shrunk name. Without kotlin-reflect the factory hands references
 * back unchanged and describes a class by a plain holder of its Java class.
 */
public final class VG {
    /** The reflection factory. */
    public static final Factory a = new Factory();

    private VG() {
    }

    /** getOrCreateKotlinClass: the owner object for a Java class. */
    public static gH a(Class<?> jClass) {
        return a.a(jClass);
    }

    public static class Factory {
        public gH a(Class<?> jClass) {
            return new ClassOwner(jClass);
        }

        /** property1: the property reference itself. */
        public iH a(RG property) {
            return property;
        }

        /** function: the function reference itself. */
        public eH a(NG function) {
            return function;
        }
    }

    /** A class as the owner of callables; equal when the Java classes are the same. */
    public static final class ClassOwner implements gH {
        public final Class<?> jClass;

        public ClassOwner(Class<?> jClass) {
            if (jClass == null) {
                Intrinsics.checkNotNullParameter(null, "jClass");
                throw null;
            }
            this.jClass = jClass;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ClassOwner && ((ClassOwner) other).jClass == this.jClass;
        }

        @Override
        public int hashCode() {
            return jClass.hashCode();
        }

        @Override
        public String toString() {
            return jClass.toString() + " (Kotlin reflection is not available)";
        }
    }
}
