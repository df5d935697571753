/*
 * Wraps a list of bar entries under one field.
 */
package com.fenrelor.wzgame.client.model

data class GameMainRecommTopicList(
    val gameMainRecommTopic: List<BarInfo>
)
