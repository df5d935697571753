/*
 * Wraps the banner games read from the JSON key gameList as gameInfoList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameFeatureTopList(
    @Alias("gameList") val gameInfoList: List<FeatureBannerInfo>
)
