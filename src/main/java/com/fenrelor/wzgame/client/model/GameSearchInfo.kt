package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

/**
 *
 * 渠道折扣信息搜索
 *
 */
data class GameSearchInfo(
    @Alias("gameInfo") val gameInfo: GameInfo
)
