/*
 * Records one charge order; every field has a default, so it can be built with no arguments.
 */
package com.fenrelor.wzgame.client.model

data class OfficialOrderChargeInfo(
    val amount: Int = 0,
    val gameName: String = "",
    val iconUrl: String = "",
    val orderId: String = "",
    val payType: String = "",
    val time: Long = 0L
)
