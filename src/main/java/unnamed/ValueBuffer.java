/*
 * Holds a non-null context, a slot array of the given size, and an index that starts at 0. A
 * negative size makes array creation throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueBuffer {

  public final CoroutineContext2 context;
  public Object[] slots;
  public int index;

  public final CoroutineContext2 getContext() {
    return context;
  }

  public ValueBuffer(CoroutineContext2 context, int size) {
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(null, "context");
      throw null;
    }
    this.context = context;
    this.slots = new Object[size];
  }
}
