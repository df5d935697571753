package com.fenrelor.wzgame.client.model

import unnamed.Alias

/**
 * This class wraps a single list, and its alias "gameList" differs from the property name
 * gameInfoList.
 */
data class GameFeatureTopList(
    @Alias("gameList") val gameInfoList: List<FeatureBannerInfo>
)
