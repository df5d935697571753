/*
 * Wraps a typed data payload with a message, numeric result code and server time.
 */
package com.fenrelor.wzgame.http

data class AppResult<out T>(
    val data: T,
    val msg: String,
    val result: Int,
    val serverTime: String
)
