package com.fenrelor.wzgame.client.model

import unnamed.Alias

/**
 * The game info sits under the alias "game", which differs from its property name.
 */
data class FeatureBannerInfo(@Alias("game") val gameInfo: GameInfo)
