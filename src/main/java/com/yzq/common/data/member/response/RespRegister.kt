/*
 * Holds a member's account, profile, location, payment, messaging and sign-in details as one flat
 * record of mutable strings, with numeric-looking values such as age, score and gold also kept as
 * text.
 */
package com.yzq.common.data.member.response

/**
 * Because every parameter defaults to an empty string, Kotlin also emits a no-argument constructor
 * on the JVM, so an instance can start empty and be filled field by field; the generated equals,
 * hashCode and copy cover all fields, so two records differ if any single string does.
 */
data class RespRegister(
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
    var onlineflag: String = "",
    var validflag: String = "",
    var vestflag: String = "",

    var saleaccount: String = "",
    var feeaccount: String = "",
    var lng: String = "",
    var lat: String = "",

    var devicetype: String = "",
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
    var thirdtype: String = "",
    var thirduid: String = "",
    var code: String = "",
    var qrcode: String = "",
    var lastcid: String = "",

    var lastusername: String = "",
    var lastname: String = "",
    var recnum: String = "",

    var disease: String = "",
    var diseasetime: String = "",
    var score: String = "",
    var coursenum: String = "",
    var endtime: String = "",
    var gold: String = "",

    var rcToken: String = "",
    var tempMember: String = "",
    var signTimes: String = "",
    var lastSigntime: String = "",
    var continueSign: String = ""
)
