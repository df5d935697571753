/*
 * Carries a non-null list of image URL strings.
 */
package com.fenrelor.wzgame.client.model

data class GDetailImgInfo(val imgUrlList: List<String>)
