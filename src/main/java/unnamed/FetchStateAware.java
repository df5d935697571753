/*
 * Generic interface over a FetchState type, holding an empty nested Listener interface.
 */
package unnamed;

import com.facebook.imagepipeline.producers.FetchState;

public interface FetchStateAware<FETCH_STATE extends FetchState> {
  interface Listener {

  }

}
