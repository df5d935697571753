package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry class for storing and looking up registered {@link Encoder}s.
 */
public class EncoderRegistry {
  /**
   * Entries stay in registration order. Lookups scan from the front, so an earlier entry for a
   * supertype wins over a later, more specific one.
   */
  public final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Set the {@link Encoder} for a given type.
   *
   * @param dataClass The type data will be written with this encoder from.
   * @param encoder The encoder that will encode the given type.
   * @param <T> The type of data that will be encoded with this encoder.
   */
  public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  /**
   * Returns the {@link Encoder} registered for a given type or null if none has been registered.
   *
   * @param dataClass The type of the data that will be encoded.
   * @param <T> The type of the data that will be encoded.
   */
  @Nullable
  public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
    final int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = entries.get(i);
      // This matches when dataClass is the registered type or a subclass of it. The first match is
      // returned, and null when nothing matches.
      if (entry.type.isAssignableFrom(dataClass)) {
        //noinspection unchecked
        return (Encoder<T>) entry.encoder;
      }
    }

    return null;
  }

  private static final class Entry<T> {
    public final Class<T> type;
    public final Encoder<T> encoder;

    public Entry(Class<T> type, Encoder<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }
  }
}
