/*
 * Describes one announcement; Gson maps JSON keys such as meterialTittle and updateTime onto
 * shorter names, and time stays an unparsed string.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameAnnounceInfo(
    @Alias("meterialLabel")
    val type: String,
    @Alias("meterialTittle")
    val title: String,
    @Alias("updateTime")
    val time: String,
    @Alias("meterialUrl")
    val meterialUrl: String
)
