package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

/**
 *
 * 渠道折扣搜索列表
 *
 */
data class GameSearchInfoList(
    @Alias("gameList") val gameSearchInfo: List<GameSearchInfo>
)
