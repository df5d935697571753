/*
 * Holds a game's download URL and a nullable backup URL.
 */
package com.fenrelor.wzgame.client.model

data class DownloadUrlInfo(val gameDownloadUrl: String, val gameBackupDownloadUrl: String?)
