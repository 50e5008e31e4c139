/*
 * Holds a user-info response: one top-level string plus a nested User record of account, profile,
 * location, balance, bank, sign-in and membership fields. Every property is a mutable var with a
 * default (empty string, 0, 0.0 or false), so both classes can be built with no arguments and
 * filled in afterwards.
 */
package com.yzq.common.data.member.response

/**
 * The user property starts as a fresh User rather than null, so callers can read its fields
 * without a null check; data-class equality compares both properties.
 */
data class RespUserInfo(
    var kefuTelNo: String = "",
    var user: User = User()
) {
    /**
     * Nested, not inner, so a User can be created without a RespUserInfo; lng, lat and age are
     * kept as strings, while account amounts and gold are Double.
     */
    data class User(
        var token: String = "",
        var username: String = "",
        var email: String = "",
        var name: String = "",
        var nickname: String = "",
        var charindex: String = "",
        var birthday: String = "",
        var age: String = "",
        var sex: String = "",
        var province: String = "",
        var city: String = "",
        var area: String = "",
        var onlineflag: Int = 0,
        var validflag: Int = 0,
        var vestflag: Int = 0,
        var saleaccount: Double = 0.0,
        var feeaccount: Double = 0.0,
        var lng: String = "",
        var lat: String = "",
        var devicetype: Int = 0,
        var lastloginversion: String = "",
        var lastlogintime: String = "",
        var regdate: String = "",
        var alipayname: String = "",
        var bank: String = "",
        var bankname: String = "",
        var bankuser: String = "",
        var bankcard: String = "",
        var msgInfor: String = "",
        var bigmsgInfor: String = "",
        var address: String = "",
        var thirdtype: Int = 0,
        var thirduid: String = "",
        var code: String = "",
        var qrcode: String = "",
        var lastcid: Int = 0,
        var lastusername: String = "",
        var lastname: String = "",
        var recnum: Int = 0,
        var disease: String = "",
        var diseasetime: String = "",
        var score: String = "",
        var coursenum: Int = 0,
        var endtime: String = "",
        var gold: Double = 0.0,
        var rcToken: String = "",
        var tempMember: Int = 0,
        var signTimes: Int = 0,
        var lastSigntime: String = "",
        var continueSign: Int = 0,
        var vipLevel: Int = 0,
        var vipEndtime: String = "",
        var avatar: String = "",
        var sign: Boolean = false // 是否已签到
    )
}
