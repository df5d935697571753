/*
 * Pairs a channel name with its QQ list, which Gson reads from the JSON key "list".
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class MerchantInfo(
    @Alias("channelName")
    val channelName: String?,
    @Alias("list")
    val qqList: List<QQInfo>
)
