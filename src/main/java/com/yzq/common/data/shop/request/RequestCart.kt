/*
 * Holds one cart line used inside order requests, made Parcelable so it can travel in a Parcel;
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package com.yzq.common.data.shop.request

import android.os.Parcel
import android.os.Parcelable

data class RequestCart(
    var carId: Int = 0,
    var gnum: Int = 0,
    var goodId: Int = 0,
) : Parcelable {
    /**
     * Reads carId, gnum and goodId in exactly the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(carId)
        dest.writeInt(gnum)
        dest.writeInt(goodId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCart> = object : Parcelable.Creator<RequestCart> {
            override fun createFromParcel(source: Parcel): RequestCart = RequestCart(source)

            override fun newArray(size: Int): Array<RequestCart?> = arrayOfNulls(size)
        }
    }
}
