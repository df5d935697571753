/*
 * Describes a game gift package as read from JSON and derives display values from its raw fields:
 * whether a redeem code was received, the recharge flags, and the cent amount shown in yuan.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GamePkgInfo(
    @Alias("gameId") val gameId: Int, // 游戏id
    @Alias("gameName") val gameName: String, // 游戏名
    @Alias("iconUrl") val iconUrl: String, // 所属游戏icon
    @Alias("packageId") val pkgId: Int, // 礼包id
    @Alias("gameBundleId") val gameBundleId: String, // 游戏包名
    @Alias("packageType") val pkgType: Int, // 礼包类型，1:充值礼包
    @Alias("packageAmounts") private val packageAmounts: Int, // 充值金额（分）
    @Alias("redeemCode") val redeemCode: String?, // 礼包兑换码
    @Alias("packageName") val pkgName: String, // 礼包名
    @Alias("packageTotal") val packageTotal: Int, // 礼包总数
    @Alias("packageRemain") val packageRemain: Int, // 礼包剩余数量
    @Alias("expTime") val expTime: String, // 礼包过期时间
    @Alias("packageContent") val packageContent: String, // 礼包内容
    @Alias("packageMetho") val packageMetho: String, // 礼包使用方法
    @Alias("rechargepackageType") private val rechargepackageType: Int, // 充值礼包类型，1:限制
    @Alias("recLimitStartTime") val recLimitStartTime: String, // 充值礼包限制开始时间
    @Alias("recLimitEndTime") val recLimitEndTime: String // 充值礼包限制结束时间
) {
    /**
     * Null, empty or whitespace-only codes all count as not received.
     */
    fun didReceived(): Boolean {
        val rCode = this.redeemCode
        return rCode != null && !rCode.isBlank()
    }

    val isChargePkg: Boolean
        get() = pkgType == 1

    // packageAmounts is in cents; shown in yuan
    val packageAmountsByString: String
        get() {
            val amount = packageAmounts.toLong()
            // Whole yuan print without decimals, so 1500 gives "15"; otherwise the value is
            // rounded to two places as a Float, so 1234 gives "12.34" and 1250 gives "12.5".
            return if (amount % 100L == 0L) {
                "${Math.round(amount / 100.0f)}"
            } else {
                "${Math.round(amount / 100.0f * 100.0f) / 100.0f}"
            }
        }

    /**
     * Only recharge type 1 counts as limited; its window is in recLimitStartTime and
     * recLimitEndTime.
     */
    val isLimitChargePkg: Boolean
        get() = rechargepackageType == 1

}
