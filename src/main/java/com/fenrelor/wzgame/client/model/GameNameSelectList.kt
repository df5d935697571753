/*
 * Holds the parsed game choices; the list is nullable, so callers must handle it missing.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameNameSelectList(
    @Alias("gameNameInfoList")
    var gameNameInfoList: List<GameNameSelectInfo>?
)
