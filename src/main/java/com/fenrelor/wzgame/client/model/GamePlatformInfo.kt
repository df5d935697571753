/*
 * Holds one game's discount offer on a platform. It is read from JSON through Gson aliases and is
 * Serializable so it can be passed whole. Computed properties turn the raw discounts, stored as
 * tenths, into one-decimal strings. They also choose between the first-recharge and returning-user
 * rates.
 */
package com.fenrelor.wzgame.client.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as Alias

data class GamePlatformInfo (
    @Alias("id") val thirdGameId : Long, //第三方游戏id
    @Alias("gameId") var gameId: Int, //TT玩加游戏id
    @Alias("platformId") val channelId: Long, //渠道id
    @Alias("gameIcon") var iconUrl: String, //游戏图标的url
    @Alias("gameName") var gameName : String, //TT玩加游戏名称
    @Alias("gameBundleId") val gameBundleId : String, //游戏唯一标识
    @Alias("isFirstRecharge") private val isFirstRecharge: Int, //新充用户折扣 0非首充，1首充
    @Alias("chnlRechargeDiscount") private val gameDiscount: Int, //游戏首充折扣，跟isFirstRecharge搭配
    @Alias("chnlOriginDiscount") private val gameDiscountOrigin: Int, //游戏老用户折扣
    @Alias("chnlRechargeDuration") private val gameRechargeDuration: Long = 0L, //游戏充值时长，单位秒
    @Alias("chnlGameBundleId") val bundleId: String = "", //渠道游戏包名
    @Alias("gamePackageMd5") val thirdPartPkgMd5 : String = "",
    @Alias("platformName") val gamePlatform : String = "TT玩加",
    @Alias("platformIcon") val platformIconUrl: String,
    @Alias("chnlGameDownloadUrl") val gameDownloadUrl : String,
    private var isTTwanPlatform: Boolean? = false
): Serializable {

    /**
     * Divides tenths by 10.0 and formats to one decimal, so 85 gives "8.5".
     */
    val discount: String
        get() = String.format("%.1f", gameDiscount / 10.0)

    val discountOrigin: String
        get() = String.format("%.1f", gameDiscountOrigin / 10.0)

    /**
     * 当前折扣
     */
    val discountCurrent
        get() = if (isFirstRecharge == 1) discount else discountOrigin

    /**
     * Makes the same choice as discountCurrent, but returns the raw tenths value, e.g. 85.
     */
    val discountCurrentInt
        get() = if (isFirstRecharge == 1) gameDiscount else gameDiscountOrigin

    /**
     * Picks the lower raw value, so 80 and 90 give "8.0"; on a tie the first-recharge string wins.
     */
    val discountMin
        get() = if (gameDiscount <= gameDiscountOrigin) discount else discountOrigin

    /**
     * 充值时长毫秒
     */
    val rechargeDurationMillis
        get() = gameRechargeDuration * 1000

    /**
     * 代表该平台信息是TT玩加折扣信息
     */
    var isTTwanPlusPlatform: Boolean
        get() = isTTwanPlatform ?: false
        set(value) {
            // Reads go through the getter, which maps a null field to false.
            isTTwanPlatform = value
        }

}
