/*
 * Pairs a title string with GameInfo entries, both mapped by Gson from title and gameList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameInfoTitleList(
    @Alias("title")
    val title: String,
    @Alias("gameList")
    val gameInfoList:List<GameInfo>
)
