/*
 * Wraps the JSON "records" array as a list of OrderChargeInfo.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class OrderChargeThirdPartInfoList(
    @Alias("records") val infoList: List<OrderChargeInfo>
)
