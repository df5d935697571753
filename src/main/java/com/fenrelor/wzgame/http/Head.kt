/*
 * Response header with a message, a string result and a numeric server time.
 */
package com.fenrelor.wzgame.http

data class Head(
    val message: String,
    val result: String,
    val serverTime: Long
)
