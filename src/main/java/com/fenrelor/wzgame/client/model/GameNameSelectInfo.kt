/*
 * Describes one game choice, with JSON keys given explicitly to Gson; gameName alone has no
 * default, so building one in code needs a name.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias
import unnamed.ReadOnly

data class GameNameSelectInfo(
    @Alias("gameId")
    var gameId: Int = 0,
    @Alias("gameName")
    var gameName: String,
    @Alias("platform")
    private var platform: String? = null,
    @ReadOnly @Alias("gameStatus")
    private val gameStatus: Int = 0
)
