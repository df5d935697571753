/*
 * Holds one page event record for Gson serialization, with uuid written under the matchkey name,
 * and refreshData overwrites the record in place for the next event.
 */
package com.fenrelor.wzgame.app.dc.entity

import com.google.gson.annotations.SerializedName as Alias

/** 打点的事件页面 */
data class EventPageInfo (
    @PageEvent var event: String,
    var pageId: String,
    @Alias("matchkey") var uuid: String,
    var clientTimestamp: Long,
    var duration: Long? = null,     //页面停留时间
    var pageExt: String? = null    //页面额外参数
){
    /**
     * Leaves uuid as it was, and any omitted duration or pageExt becomes null instead of keeping
     * its old value.
     */
    fun refreshData(@PageEvent event: String, pageId: String, clientTimestamp: Long,
                    duration: Long? = null, pageExt: String? = null){
        this.event = event
        this.pageId = pageId
        this.clientTimestamp = clientTimestamp
        this.duration = duration
        this.pageExt = pageExt
    }
}
