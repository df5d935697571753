/*
 * Holds a tab's labelId, labelName and integer sortId as one immutable value.
 */
package com.fenrelor.wzgame.client.model

data class TabInfo(
    val labelId: Int, val labelName: String, val sortId: Int
)
