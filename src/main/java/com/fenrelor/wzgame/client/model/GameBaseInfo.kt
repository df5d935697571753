/*
 * Holds a game's basic descriptive data, with each field bound to a JSON key by a Gson alias; the
 * key platformName fills gamePlatform, which defaults to "0" when omitted in a Kotlin call.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameBaseInfo(
    @Alias("gameBundleId")  val gameBundleId: String,
    @Alias("gameId")  val gameId: Int,
    @Alias("gameName")  val gameName: String,
    @Alias("gameShortIntroduction")  val gameShortIntroduction: String,
    @Alias("gameIntroduction")  val gameIntroduction: String,
    @Alias("iconUrl")  val iconUrl: String,

    @Alias("platformName")  val gamePlatform: String = "0",
)
