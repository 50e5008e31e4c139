/*
 * Keys for passing values between screens; most are var, so reassigning one changes the key for
 * every sender and reader.
 */
package app.constant

/**
 * 传参使用的 key
 */
object ParamKeys {
    /** The keys, in the call form some screens use. */
    val instance get() = this

    var courseId: String="courseId"
    var courseCategory: String="courseCategory"
    var  cid:String="cid"
    const val typeId: String="typeId"
    var goodsCategoryTitle: String="goodsCategoryTitle"
    var goodsCategoryId: String="goodsCategoryId"
    var goodsId: String="goodsId"
    /**
     * The value is capitalised, unlike the property name.
     */
    var keyword: String="Keyword"
    const val qrcodePath: String="qrcodePath"
    var carts: String="carts"
    var address: String="address"
    var orderId: String="orderId"
    var generalizeType = "generalizeType"  //推广类型
}
