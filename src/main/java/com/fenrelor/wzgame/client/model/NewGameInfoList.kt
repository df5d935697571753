package com.fenrelor.wzgame.client.model

import unnamed.Alias

data class NewGameInfoList(
    @Alias("newGameList")
    val gameInfoList: List<NewGameInfo>
)
