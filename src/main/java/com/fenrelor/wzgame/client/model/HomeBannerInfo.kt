/*
 * Banner entry for the XBanner carousel, with display text, link target, optional game or theme
 * data, and type codes.
 */
package com.fenrelor.wzgame.client.model

import com.stx.xhb.androidx.entity.SimpleBannerInfo

/**
 *
 * @Description: XBanner banner数据对象
 */
data class HomeBannerInfo(var bannerID: Int = 0,
                          var title: String?,
                          var imageUrl: String?,
                          var jumpUrl: String?,
                          var gameID: Int?,
                          var type: Int?,
                          val subTitle:String?,
                          val gameInfo:GameInfo?,
                          val themeID:Int?): SimpleBannerInfo(){

    /**
     * Gives XBanner the image to load; a null imageUrl is returned as is.
     */
    override fun getXBannerUrl(): String? {
        return imageUrl
    }

    companion object{
        val AD_TYPE = 0
        var GAME_TYPE = 1
            /**
             * Readable from outside, but reassignable only from this class.
             */
            private set
        var THEME_TYPE = 2
            private set
    }
}
