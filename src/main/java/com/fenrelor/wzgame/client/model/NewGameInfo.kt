/*
 * Ties one game's details to a string ID and a string type.
 */
package com.fenrelor.wzgame.client.model

data class NewGameInfo(
    val newID: String,
    val type: String,
    val gameInfo: GameInfo
)
