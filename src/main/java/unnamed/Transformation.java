package unnamed;

import android.content.Context;

/**
 * Interface for modifying a resource to a given size.
 * @param <T> The type of resource this transformation works on.
 */
public interface Transformation<T> extends CacheKey {
  /**
   * Returns a transformed version of the given resource.
   * @param context The context.
   * @param resource The resource to transform.
   * @param outWidth The output width.
   * @param outHeight The output height.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

  /**
   * Object already implements both methods, so this redeclaration forces no override. Implementers
   * must add their own.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
