/*
 * Holds a single HomeItemInfo under its own game-list type.
 */
package com.fenrelor.wzgame.client.model

data class HomeItemGameListInfo(val homeItemInfo:HomeItemInfo)
