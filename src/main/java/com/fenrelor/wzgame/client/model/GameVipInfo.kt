/*
 * Gson-mapped VIP level price and discount, with the discount also formatted as text.
 */
package com.fenrelor.wzgame.client.model

import com.google.gson.annotations.SerializedName as Alias

data class GameVipInfo(@Alias("level") val level: String,
                       @Alias("prise") val originPrice: String,
                       @Alias("discount") val discount: Int,
                       @Alias("discountPrise") val discountPrice: String){

    fun getDiscountByString():String{
        // Shows tenths to one decimal place, e.g. discount 85 gives "8.5".
        return String.format("%.1f",discount.toDouble() / 10)
    }
}
