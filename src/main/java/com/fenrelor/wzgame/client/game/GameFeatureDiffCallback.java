/*
 * Decides for the multi-type list's diffing which rows are the same item and whether their
 * contents changed. Any two GameFeatureTopList rows count as one item, and so do any two
 * GameInfoTitleList rows. Their contents match when their toString() texts are equal.
 */
package com.fenrelor.wzgame.client.game;

import com.fenrelor.core.widget.recycler.multitype.DiffCallback;
import com.fenrelor.wzgame.client.model.GameFeatureTopList;
import com.fenrelor.wzgame.client.model.GameInfoTitleList;

public final class GameFeatureDiffCallback extends DiffCallback<Object> {
    @Override
    public boolean itemsMatch(Object obj, Object obj2) {
        if ((obj instanceof GameFeatureTopList) && (obj2 instanceof GameFeatureTopList)) {
            return true;
        }
        return obj instanceof GameInfoTitleList && obj2 instanceof GameInfoTitleList;
    }

    @Override
    public boolean contentsMatch(Object obj, Object obj2) {
        if ((obj instanceof GameFeatureTopList) && (obj2 instanceof GameFeatureTopList)) {
            return obj.toString().equals(obj2.toString());
        }
        if ((obj instanceof GameInfoTitleList) && (obj2 instanceof GameInfoTitleList)) {
            return obj.toString().equals(obj2.toString());
        }
        // Mixed pairs and objects of any other class report changed contents. For example, a
        // GameFeatureTopList against a GameInfoTitleList gives false here and in itemsMatch.
        return false;
    }
}
