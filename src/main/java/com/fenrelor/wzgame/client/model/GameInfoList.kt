/*
 * Holds the GameInfo entries that Gson maps from a JSON gameList field.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameInfoList(
    @Alias("gameList")
    val gameInfoList: List<GameInfo>
)
