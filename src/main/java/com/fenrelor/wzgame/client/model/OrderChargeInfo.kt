/*
 * Holds one recharge order read from JSON through Gson, with each property bound to its JSON key
 * by the SerializedName alias, and implements Serializable. The raw discount stays private and is
 * read only through getDiscount as a one-decimal string, while getOrderStatusFormat turns the
 * status code into a Chinese label for display.
 */
package com.fenrelor.wzgame.client.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as Alias

/**
 * JSON key "id" fills orderId, while JSON key "orderId" fills appealOrderId, so changing either
 * alias changes which field each order number lands in.
 */
data class OrderChargeInfo(
    @Alias("id") val orderId: String,
    @Alias("channelId") val merchantId: String,
    @Alias("thirdGameId") val thirdGameId: Long,
    @Alias("gameId") val gameId: Int,
    @Alias("gameIcon") val gameIconUrl: String,
    @Alias("gameName") val gameName: String,
    @Alias("userName") val userName: String,
    @Alias("userGameAccount") val userGameAccount: String,
    @Alias("userId") val userId: Long,
    @Alias("platformId") val platformId: Long,
    @Alias("platformIcon") val platformIconUrl: String,
    @Alias("platformName") val platformName: String,
    @Alias("amount") val amount: Float,
    @Alias("price") val price: Float,
    @Alias("discount") private val discount: Int,
    @Alias("ctime") val ctime: Long,
    @Alias("mtime") val mtime: Long,
    @Alias("remark") val remark: String,
    @Alias("status") val status: String,
    @Alias("qq") val qq: String,
    @Alias("orderId") val appealOrderId: String = "",
    @Alias("buyerAppealReason") val buyerAppealReason: String = "",
    @Alias("buyerContactInfo") val buyerContactInfo: String = "",
    @Alias("buyerAppealPic") val buyerAppealPic: String = "",
    @Alias("appealResult") val appealResult: String? = null,
    @Alias("appealResultPic") val appealResultPic: String? = null
) : Serializable {

    // The discount is stored in tenths; shown with one decimal place.
    fun getDiscount() = "%.1f".format(discount / 10.0)

    fun getOrderStatusFormat(): String {
        // Matching is exact and case-sensitive: "APPEALING" and "WAIT_HANDLE" both give 申诉中, while
        // "recharged" or any code not listed falls to 未知状态.
        return when (status) {
            "RECHARGING" -> "充值中"
            "RECHARGED" -> "已充值"
            "APPEALING", "WAIT_HANDLE" -> {
                "申诉中"
            }
            "CANCELED" -> {
                "已取消"
            }
            "HANDLED" -> {
                "申诉完成"
            }
            else -> {
                "未知状态"
            }
        }
    }
}
