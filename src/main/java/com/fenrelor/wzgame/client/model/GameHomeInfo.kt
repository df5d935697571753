/*
 * Groups the home screen's banners, items, bars and app search keyword.
 */
package com.fenrelor.wzgame.client.model

data class GameHomeInfo(
    val bannerList: List<HomeBannerInfo>,
    val itemList: List<HomeItemInfo>,
    val barList: List<BarInfo>,
    val appSearchKeyWord: String,
)
