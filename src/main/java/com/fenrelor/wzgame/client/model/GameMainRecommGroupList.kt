/*
 * Wraps one GameInfo with a title, an item id and two flags that default to false.
 */
package com.fenrelor.wzgame.client.model

data class GameMainRecommGroupList(
    val title: String,
    val itemID: Int,
    val isTitle: Boolean = false,
    val isFooter: Boolean = false,
    val gameInfo: GameInfo
)
