/*
 * Holds the list of banner entries for the recommended top section.
 */
package com.fenrelor.wzgame.client.model

data class GameMainRecommTopBanner(
    val bannerUrlList: List<HomeBannerInfo>
)
