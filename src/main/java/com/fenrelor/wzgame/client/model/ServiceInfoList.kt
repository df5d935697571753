/*
 * Wraps a list of ServiceInfo records in one property named ServiceInfoList.
 */
package com.fenrelor.wzgame.client.model

data class ServiceInfoList(
    val ServiceInfoList: List<ServiceInfo>
)
