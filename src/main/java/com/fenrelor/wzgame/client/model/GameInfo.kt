package com.fenrelor.wzgame.client.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as Alias

/**
 * 游戏信息数据类
 *
 * @property discount 最低折扣
 * @property gameBundleId 游戏包名
 * @property gameId 游戏Id
 * @property iconUrl 游戏图标Url
 * @property gameTag 游戏标签
 * @property gameName 游戏名称
 * @property pictureUrl 游戏图片组，用逗号做分隔
 * @property gameShortIntroduction 游戏短介绍
 * @property gameIntroduction 游戏介绍说明
 * @property downloadCount 下载次数
 * @property chnlGameStatus 渠道游戏状态，默认为1
 */
data class GameInfo(
    @Alias("minDiscount")
    private val discount: Int,
    @Alias("gameBundleId")
    val gameBundleId: String,
    @Alias("gameCategory")
    val gameCategory: String,
    @Alias("gameId")
    val gameId: Int,
    @Alias("gameTag")
    val gameTag: String,
    @Alias("gameName")
    val gameName: String,
    @Alias("pictureUrl")
    val pictureUrl: String,
    @Alias("gameShortIntroduction")
    val gameShortIntroduction: String,
    @Alias("gameIntroduction")
    val gameIntroduction: String,
    @Alias("gameSize")
    val gameSize: String,
    @Alias("iconUrl")
    val iconUrl: String,
    @Alias("downloadCount")
    private val downloadCount: Int, //  下载量
    @Alias("totalPackage")
    val pkgNum: Int = 0,
    @Alias("uploadTime")
    val uploadTime: Long,
    @Alias("updateTime")
    val updateTime: Long,
    @Alias("onlineTime")
    val onlineTime: Long,
    @Alias("chnlGameStatus")
    val chnlGameStatus: Int = 1,
) : Serializable {
    /**
     * 将折扣除以10格式化成string显示，如34 显示 3.4
     */
    fun getDiscountByString(): String = String.format("%.1f", discount.toDouble() / 10)

    /**
     * 获取图片列表
     */
    fun getPictureUrlList(): List<String> =
        this.pictureUrl.split(",")

    /**
     * 获取已玩人数 超过万字为单位的字符
     */
    fun getPlayedHumanFormated(): String {
        // Counts up to 9999, and any negative value, are shown as plain digits with no unit.
        if (downloadCount <= 9999) {
            return downloadCount.toString()
        }
        // From 10000 up the count is shown in 万 (ten thousand) with one decimal: 123456 gives
        // "12.3万", and 99999 rounds to "10.0万". Default locale sets the decimal mark.
        return String.format("%.1f万", downloadCount.toFloat() / 10000)
    }

    /**
     * 判断是否仅为第三方游戏平台的模块数据（状态既不是1也不是6）
     */
    fun isOnlyThirdPartGame(): Boolean =
        chnlGameStatus != 6 && chnlGameStatus != 1


}
