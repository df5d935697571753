/*
 * Wraps the JSON "records" array of OfficialOrderChargeInfo items as infoList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class OrderChargeInfoList(
    @Alias("records") val infoList: List<OfficialOrderChargeInfo>
)
