/*
 * Holds an app update description that Gson fills from JSON, with each field bound to its
 * same-named key; only downloadUrl can be reassigned afterwards.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class UpgradeInfo(
    @field:Alias("force") val force: Boolean = false,
    @field:Alias("appmd5") val appmd5: String,
    @field:Alias("build") val build: Int,
    @field:Alias("content") val content: String,
    @field:Alias("downloadUrl") var downloadUrl: String,
    @field:Alias("title") val title: String,
    @field:Alias("version") val version: String

)
