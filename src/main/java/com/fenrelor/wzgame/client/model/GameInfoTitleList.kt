package com.fenrelor.wzgame.client.model

import unnamed.Alias

/**
 * A titled group of games; reads the same "gameList" key as GameInfoList.
 */
data class GameInfoTitleList(
    @Alias("title")
    val title: String,
    @Alias("gameList")
    val gameInfoList:List<GameInfo>
)
