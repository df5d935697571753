/*
 * Binds a game detail payload: the key gameDetailedInfo maps to gameInfo and serviceList to
 * gameServiceInfo, and either list may be null.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameDetailInfo(
    @Alias("gameDetailedInfo") val gameInfo: GameInfo,
    @Alias("serviceList") val gameServiceInfo: List<GameServiceInfo>?,
    @Alias("vipInfoList") val vipInfoList: List<GameVipInfo>?,
    @Alias("totalWelfare") val totalWelfare: Int
)
