/*
 * Wraps one GameInfo, which Gson reads from the JSON key "game".
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class FeatureBannerInfo(@Alias("game") val gameInfo: GameInfo)
