package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * QQ信息
 */
data class QQInfo(
        @Alias("name") val name: String,
        @Alias("QQ") val QQ: String
)
