/*
 * Wraps a non-null GamePkgInfo list that Gson reads from the JSON key gamePackageList.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GPkgInfoList(@Alias("gamePackageList") val pkgList: List<GamePkgInfo>)
