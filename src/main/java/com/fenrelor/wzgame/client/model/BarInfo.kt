/*
 * Immutable record pairing a name with an icon URL and a jump URL.
 */
package com.fenrelor.wzgame.client.model

data class BarInfo(
    val iconUrl: String,
    val jumpUrl: String,
    val name:String
)
