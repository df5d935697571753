/*
 * Gson-mapped game service record whose text time can also be read as a number.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias
import unnamed.ViewUtils

data class GameServiceInfo(@Alias("serviceTime") val gameServiceTime: String,
                           @Alias("serviceIntroduction") val gameServiceName: String){

    fun getGameServiceTimeByLong():Long{
        // Returns 0 whenever ViewUtils.isNumeric rejects the text.
        return if (ViewUtils.isNumeric(gameServiceTime)
        ) gameServiceTime.toLong() else 0
    }
}
