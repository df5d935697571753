/*
 * Holds a GameInfo list whose field carries no SerializedName alias.
 */
package com.fenrelor.wzgame.client.model

data class GameLabelGameInfoLists(
    val gamelabelGameInfoLists: List<GameInfo>,
)
