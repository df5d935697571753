/*
 * Pairs a typed response body with its Head of status details.
 */
package com.fenrelor.wzgame.http

data class SDKResult<out T>(
    val body: T,
    val head: Head
)
