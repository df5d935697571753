package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface ContextInitializer {
  /**
   * Implementations receive the context, Glide and its registry together.
   */
  public abstract void initialize(final Context context, final Glide glide, Registry registry);
}
