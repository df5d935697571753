package unnamed;

import java.lang.ref.SoftReference;

/**
 * Three soft references to one pooled value (SoftReferencePool), so that it is cleared only when
 * memory is really short.
 */
public class SoftRefHolder<V> {
    public SoftReference<V> first;
    public SoftReference<V> second;
    public SoftReference<V> third;
}
