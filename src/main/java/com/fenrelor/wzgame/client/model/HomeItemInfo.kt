/*
 * Holds one item's URLs and game data, classified as image or game list by its integer type.
 */
package com.fenrelor.wzgame.client.model

data class HomeItemInfo(
    val itemID:Int=0,
    var type:Int=-1,
    var imageUrl:String?=null,
    var jumpUrl:String?=null,
    var gameInfo:GameInfo?=null,
    var gameList:HomeGameItemInfo) {

    /**
     * Both codes are var, so reassigning one reclassifies every item; the default type -1 matches
     * neither.
     */
    companion object{
        var IMAGE_TYPE=7
        var NEW_GAME_TYPE=10
    }

    fun isGameListType():Boolean{
        return type== NEW_GAME_TYPE
    }

    fun isImageType():Boolean{
        return type== IMAGE_TYPE
    }
}
