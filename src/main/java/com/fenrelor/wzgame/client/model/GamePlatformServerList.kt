/*
 * Response shape pairing one channel discount entry with third-party platform entries, either
 * possibly null.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GamePlatformServerList(
    //tt玩加折扣游戏信息
    @Alias("chnlDiscountInfo") val ttWanPlatformInfo: GamePlatformInfo?,
    //第三方渠道折扣游戏信息
    @Alias("thirdpartPlatformGameInfos") val thirdPartPlatformInfoList: List<GamePlatformInfo>?
)
