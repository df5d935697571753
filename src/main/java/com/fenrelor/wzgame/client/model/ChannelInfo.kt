/*
 * Channel settings whose fields Gson fills from the snake_case JSON keys named in the annotations.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class ChannelInfo(
    @field:Alias("channel_id")
    var channelId: String? = null,
    @field:Alias("game_id")
    var gameId: Int = 0,
    @field:Alias("type")
    var type: Int = 0,
    @field:Alias("theme_id")
    var themeId: Int = 0
   )
