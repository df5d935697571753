/*
 * Holds two nullable GamePkgInfo lists, normalPkgList and chargePkgList.
 */
package com.fenrelor.wzgame.client.model

data class GPkgFullInfo(val normalPkgList: List<GamePkgInfo>?, val chargePkgList: List<GamePkgInfo>?)
