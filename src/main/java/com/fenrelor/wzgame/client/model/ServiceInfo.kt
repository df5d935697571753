/*
 * Holds one game service record; Gson fills the discount field from the "minDiscount" key. Two
 * computed getters read stored fields each time they are called: one turns serviceTime into a
 * Long, and the other formats discount as text.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias
import unnamed.ViewUtils

data class ServiceInfo(
    // 渠道折扣
    val chnlOriginDiscount: Int,
    // 渠道充值折扣
    val chnlRechargeDiscount: Int,
    // 折扣
    @field:Alias("minDiscount")
    val discount: Int,
    // 游戏总下载量
    val downloadCount: Int,
    val endTime: String,
    // 游戏包名
    val gameBundleId: String,
    // 游戏Id
    val gameDisplayId: Int,
    // 游戏真实Id
    val gameId: Int,
    // 游戏名称
    val gameName: String,
    // 简短介绍
    val gameShortIntroduction: String,
    // 大小
    val gameSize: String,
    // 游戏图标
    val iconUrl: String,
    val limitDiscount: Int,
    val originDiscount: Int,
    val platform: String,
    // 标签
    val promoteType: Int,
    val rechargeDiscount: Int,
    // 服务Id
    val serviceId: Int,
    // 服务介绍
    val serviceIntroduction: String,
    val serviceStatus: Int,
    // 上架日期
    val serviceTime: String,
    val totalPackage: Int,
    val updateTime: String,
    val uploadTime: String
) {

    // serviceTime 为数字时解析为 Long，否则为 0
    val gameServiceTimeByLong: Long
        get() {
            return if (ViewUtils.isNumeric(serviceTime)) {
                serviceTime.toLong()
            } else {
                0
            }
        }

    val discountByString: String
        get() {
            // Divides by 10 and keeps one decimal, so 85 gives "8.5" and 100 gives "10.0".
            // String.format uses the default locale here, so some locales print a comma.
            return String.format("%.1f", discount.toDouble() / 10.0)
        }
}
