/*
 * Gson-mapped played-game entry holding official and third-party platform info, plus an integer
 * official flag.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class PlayedGameInfo(
        //是否是官服 1：官服
        @Alias("isOfficial") private val isOfficial: Int,
        @Alias("chnlDiscountInfo") val officialGamePlatformInfo: GamePlatformInfo,
        @Alias("thirdpartPlatformGameInfo") val thirdpartGamePlatformInfo: GamePlatformInfo
) {

    /**
     * Only 1 counts as official; any other value gives false.
     */
    fun isOffical(): Boolean {
        return isOfficial == 1
    }
}
