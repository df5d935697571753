package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An interface for synchronously decoding data into resource types.
 */
public interface TypedDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source The data to decode.
   * @param options Options to allow the caller to configure how the data is decoded.
   */
  boolean handles(T source, RequestOptions options) throws IOException;

  /**
   * Returns a decoded {@link Resource} containing an object decoded from the given data, or {@code
   * null} if no valid resource could be decoded.
   *
   * @param source The data to decode.
   * @param width The ideal width of the resource to decode.
   * @param height The ideal height of the resource to decode.
   * @param options Options to allow the caller to configure how the data is decoded.
   */
  @Nullable
  Resource<Z> decode(T source, int width, int height, RequestOptions options)
      throws IOException;
}
