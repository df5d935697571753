package com.fenrelor.wzgame.client.model

/**
 *
 * 第三方渠道服-游戏信息列表
 *
 */
data class GamePlatformInfoList(val gamePlatformInfoList: List<GamePlatformInfo>)
