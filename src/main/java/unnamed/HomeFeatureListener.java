package unnamed;

import com.fenrelor.wzgame.client.model.GameFeatureHomeInternal;

/**
 * Single callback that receives the home feature model when it is delivered.
 */
public interface HomeFeatureListener extends BaseMarker {
    void onHomeFeature(GameFeatureHomeInternal gameFeatureHomeInternal);
}
