/*
 * Holds account data such as tokens, profile details, balances and counters in mutable nullable
 * fields, so a partly filled copy can exist. The update method merges another instance into this
 * one in place, field by field.
 */
package com.fenrelor.wzgame.client.model

data class AuthInfo(
    var accessToken: String?,
    var avatarURL: String?,
    var channel: String?,
    var childAccounts: List<Any?>?,
    var expiresIn: Int?,
    var firstSharedToday: Boolean?,
    var hasPayPassword: Boolean?,
    var isTTAccount: Int?,
    var nickName: String?,
    var phone: String?,
    var refreshToken: String?,
    var userID: Int?,
    var userName: String?,
    var birthday: String?,
    var province: String?,
    var city: String?,
    var totalCoupon: Int?,
    var balance: Int?,
    var totalGame: String?,
    var latestTime: String?,
    var certificationStatus: Int?,
    var pwd:String? = null
){
    /**
     * Merges info into this object. String fields are copied only when they are non-blank, so a
     * null or blank incoming string keeps the stored value. The pwd and refreshToken fields are
     * not touched.
     */
    fun update(info:AuthInfo){
        if(!info.accessToken.isNullOrBlank())
            this.accessToken = info.accessToken
        if(!info.avatarURL.isNullOrBlank())
            this.avatarURL = info.avatarURL
        if(!info.channel.isNullOrBlank())
            this.channel = info.channel
        if(!info.nickName.isNullOrBlank())
            this.nickName = info.nickName
        if(!info.phone.isNullOrBlank())
            this.phone = info.phone
        if(!info.userName.isNullOrBlank())
            this.userName = info.userName
        if(!info.birthday.isNullOrBlank())
            this.birthday = info.birthday
        if(!info.province.isNullOrBlank())
            this.province = info.province
        if(!info.city.isNullOrBlank())
            this.city = info.city
        if(!info.totalGame.isNullOrBlank())
            this.totalGame = info.totalGame
        if(!info.latestTime.isNullOrBlank())
            this.latestTime = info.latestTime

        // Numeric and boolean fields are copied unconditionally, so a null here overwrites the
        // stored value. For example, a balance of 50 becomes null when info.balance is null.
        this.expiresIn = info.expiresIn
        this.firstSharedToday = info.firstSharedToday
        this.hasPayPassword = info.hasPayPassword
        this.isTTAccount = info.isTTAccount
        this.userID = info.userID
        this.totalCoupon = info.totalCoupon
        this.balance = info.balance
        this.certificationStatus = info.certificationStatus
        // The stored list is kept only when the incoming one is null. An empty incoming list still
        // replaces it.
        if(info.childAccounts != null)
            this.childAccounts = info.childAccounts
    }
}
