/*
 * Plain holder for a game card's name, icon, label and integer discount.
 */
package com.fenrelor.wzgame.client.model

data class GameDetailCardInfo(
    val gameName: String,
    val gameIcon: String,
    val gameLabel: String,
    val gameDiscount: Int,
)
