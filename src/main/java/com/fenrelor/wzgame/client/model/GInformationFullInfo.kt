/*
 * Holds two nullable GameAnnounceInfo lists that Gson fills from the JSON keys meterialNoticList
 * and meterialMsgList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GInformationFullInfo(
    @Alias("meterialNoticList")
    val normalAnnounceInfo: List<GameAnnounceInfo>?,
    @Alias("meterialMsgList")
    val exAnnounceInfo: List<GameAnnounceInfo>?
)
