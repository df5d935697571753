/*
 * Pairs a list of tab entries with a platform string.
 */
package com.fenrelor.wzgame.client.model

data class GameMainRecommTopic(
    val barList: List<TabInfo>,
    val platform: String
)
