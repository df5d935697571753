/*
 * Wraps the game entries that Gson reads from the JSON key "newGameList".
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class NewGameInfoList(
    @Alias("newGameList")
    val gameInfoList: List<NewGameInfo>
)
