package com.yzq.common.data.member.response

/**
 * The user property defaults to an empty User(), so RespLogin() can be built without arguments and
 * user is non-null in Kotlin.
 */
data class RespLogin(
    var user: User = User()
) {
    /**
     * Every property has a default, so User() needs no arguments, and an empty string or zero
     * looks the same as a value that was never set. As a data class, equality and copy() cover all
     * fields, so two logins differing only in lastlogintime are unequal.
     */
    data class User(
        var token: String = "",
        var username: String = "",//用户名
        var email: String = "",//邮箱
        var name: String = "",//名字
        var nickname: String = "",//别名
        var charindex: String = "",
        var birthday: String = "",//生日
        var age: String = "",//年龄
        var sex: String = "",//性别
        var province: String = "",//省份
        var city: String = "",//城市
        var area: String = "",//地区
        var onlineflag: Int = 0, //是否在线
        var validflag: Int = 0,//是否有效
        var vestflag: Int = 0,//是否马甲号
        var saleaccount: Double = 0.0,//余额
        var feeaccount: Double = 0.0,//购物金额
        var lng: String = "",//提交坐标
        var lat: String = "",//提交坐标
        var devicetype: Int = 0,//登录类型的手机系统
        var lastloginversion: String = "",//最后登录版本
        var lastlogintime: String = "",//最后登录时间
        var regdate: String = "",//注册时间
        var alipayname: String = "",//用户支付宝名字
        var bank: String = "",//银行卡名字
        var bankname: String = "",//银行名字
        var bankuser: String = "",//银行用户名
        var bankcard: String = "",//银行卡号
        var msgInfor: String = "",//默认的认证信息
        var bigmsgInfor: String = "",//认证后的认证信息
        var address: String = "",//地址
        var thirdtype: Int = 0,//第三方账号类型
        var thirduid: String = "",//第三方唯一id
        var code: String = "",//第三方邀请码
        var qrcode: String = "",//我的邀请码
        var lastcid: Int = 0,//最近聊天对象
        var lastusername: String = "",//最近聊天对象名称
        var lastname: String = "",//最近聊天对象昵称
        var recnum: Int = 0,
        var disease: String = "",
        var diseasetime: String = "",
        var score: String = "",
        var coursenum: Int = 0,
        var endtime: String = "",//会员结束日期
        var gold: Double = 0.0,
        var rcToken: String = "",//融云token
        var tempMember: Int = 0, //是否临时患者
        var signTimes: Int = 0, //累计签到次数
        var lastSigntime: String = "",  //最后一次签到时间
        var continueSign: Int = 0,//连续签到天数
        var vipLevel: Int = 0,
    )
}
