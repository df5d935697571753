/*
 * Holds a short description and a nullable, mutable VIP list, with isHideVip defaulting to false.
 */
package com.fenrelor.wzgame.client.model

data class GDetailOthersInfo(
    val gameShortDesc: String,
    val gameVipInfoList: MutableList<GameVipInfo>?,
    val isHideVip: Boolean = false
)
