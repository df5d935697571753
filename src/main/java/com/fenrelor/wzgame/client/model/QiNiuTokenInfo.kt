package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * 七牛云的令牌信息
 */
data class QiNiuTokenInfo(
        @Alias("host") val host: String,
        @Alias("token") val token: String,
        @Alias("baseUrl") val baseUrl: String
)
