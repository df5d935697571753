package com.fenrelor.wzgame.client.model

import unnamed.Alias

data class MerchantInfo(
    @Alias("channelName")
    val channelName: String?,
    @Alias("list")
    val qqList: List<QQInfo>
)
