/*
 * Pairs a title with the list of GameInfo entries under it.
 */
package com.fenrelor.wzgame.client.model

data class HomeGameItemInfo(val gameList:List<GameInfo>,
                            val title:String)
