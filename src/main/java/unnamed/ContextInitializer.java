package unnamed;

import android.content.Context;

public interface ContextInitializer {
  /**
   * Implementations receive the context, a registry and the environment together.
   */
  public abstract void initialize(final Context context, final Registry registry, Environment2 environment);
}
