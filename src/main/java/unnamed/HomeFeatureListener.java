package unnamed;

import com.fenrelor.wzgame.client.model.GameFeatureHomeInternal;

/**
 * Single callback that receives the home feature model when it is delivered.
 */
public interface HomeFeatureListener extends BaseMarker {
    default void onHomeFeature(GameFeatureHomeInternal gameFeatureHomeInternal) {
        onHomeFeatureLoaded(gameFeatureHomeInternal);
    }

    /** The feature tab (GameFeatureFragment) shows the model here. */
    void onHomeFeatureLoaded(GameFeatureHomeInternal gameFeatureHomeInternal);

    /** The presenter's name for {@link #onHomeFeatureLoaded(GameFeatureHomeInternal)}. */
    default void showFeatures(GameFeatureHomeInternal gameFeatureHomeInternal) {
        onHomeFeatureLoaded(gameFeatureHomeInternal);
    }
}
