package com.fenrelor.wzgame.client.model

import unnamed.Alias

/**
 * Unlike the lists in GPkgFullInfo, this package list is non-null.
 */
data class GPkgInfoList(@Alias("gamePackageList") val pkgList: List<GamePkgInfo>)
