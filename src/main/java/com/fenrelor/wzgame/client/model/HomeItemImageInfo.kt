/*
 * Holds a single HomeItemInfo under its own image type.
 */
package com.fenrelor.wzgame.client.model

data class HomeItemImageInfo(val homeItemInfo:HomeItemInfo)
