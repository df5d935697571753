/*
 * Writes a key/value pair into a shared MMKV instance, choosing the encode overload from the
 * value's runtime type. The static mmkv field must be assigned before put is called. Until then,
 * each supported type ends in an uninitialized-property exception.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class MmkvStore {
    /**
     * Nothing in this class assigns the field, so it has to be set from outside.
     */
    public static MMKV mmkv;

    /**
     * Stores the value under the key in MMKV according to its runtime type; other types are ignored.
     */
    public static final void put(String key, Object value) {
        // A null key fails the Kotlin parameter check, which throws before the "throw null" is
        // reached.
        if (key == null) {
            Intrinsics.checkParameterIsNotNull(null, "key");
            throw null;
        }
        // Types are tested in the order String, Float, Boolean, Integer, Long, Double, byte[]. For
        // example, 5 boxed as Integer goes to the int overload and 5L goes to the long one.
        if (value instanceof String) {
            MMKV mmkv2 = mmkv;
            if (mmkv2 != null) {
                mmkv2.encode(key, (String) value);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof Float) {
            MMKV mmkv3 = mmkv;
            if (mmkv3 != null) {
                mmkv3.encode(key, ((Number) value).floatValue());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof Boolean) {
            MMKV mmkv4 = mmkv;
            if (mmkv4 != null) {
                mmkv4.encode(key, ((Boolean) value).booleanValue());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof Integer) {
            MMKV mmkv5 = mmkv;
            if (mmkv5 != null) {
                mmkv5.encode(key, ((Number) value).intValue());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof Long) {
            MMKV mmkv6 = mmkv;
            if (mmkv6 != null) {
                mmkv6.encode(key, ((Number) value).longValue());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof Double) {
            MMKV mmkv7 = mmkv;
            if (mmkv7 != null) {
                mmkv7.encode(key, ((Number) value).doubleValue());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else if (value instanceof byte[]) {
            MMKV mmkv8 = mmkv;
            if (mmkv8 != null) {
                mmkv8.encode(key, (byte[]) value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mmkv");
                throw null;
            }
        } else {
            // Every other type, and a null value, ends here, and nothing is written.
            boolean z = value instanceof Void;
        }
    }
}
