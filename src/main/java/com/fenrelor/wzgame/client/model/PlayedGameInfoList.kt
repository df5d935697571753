/*
 * Gson wrapper turning the JSON "items" array into a list of played-game entries.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class PlayedGameInfoList(
        @Alias("items") val playedInfo: List<PlayedGameInfo>
)
