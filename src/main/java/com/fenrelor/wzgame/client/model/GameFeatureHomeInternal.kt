/*
 * Pairs an optional banner list with optional recommendation lists; either may be null.
 */
package com.fenrelor.wzgame.client.model

data class GameFeatureHomeInternal(
                                val banner: GameFeatureTopList?,
                                val recommGameList: List<GameInfoTitleList>?,
)
