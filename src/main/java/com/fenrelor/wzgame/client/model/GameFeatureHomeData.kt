/*
 * Binds feature home JSON: gameItems fills featureGameList and gameListItems fills recommGameList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameFeatureHomeData(
    @Alias("gameItems")  val featureGameList: List<FeatureBannerInfo>,
    @Alias("gameListItems") val recommGameList: List<GameInfoTitleList>,
)
