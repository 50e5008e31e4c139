/*
 * Carries nine nullable profile strings and makes them Parcelable so an instance can pass between
 * Android components. writeToParcel writes the fields in declaration order, and CREATOR rebuilds
 * an instance through the Parcel constructor, which reads them back in that order.
 */
package com.yzq.common.data.member.request

import android.os.Parcel
import android.os.Parcelable

data class RequestUpdateUserInfo(
    var nickName: String? = "",
    var name: String? = "",
    var diseasetime: String? = "",
    var avatar: String? = "",
    var backimg: String? = "",
    var disease: String? = "",
    var area: String? = "",
    var birthday: String? = "",
    var headIcon: String? = ""
) :
    Parcelable {
    /**
     * Reads the strings by position, so this order must match writeToParcel exactly; reordering
     * either side silently swaps field values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nickName)
        writeString(name)
        writeString(diseasetime)
        writeString(avatar)
        writeString(backimg)
        writeString(disease)
        writeString(area)
        writeString(birthday)
        writeString(headIcon)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestUpdateUserInfo> = object : Parcelable.Creator<RequestUpdateUserInfo> {
            override fun createFromParcel(source: Parcel): RequestUpdateUserInfo = RequestUpdateUserInfo(source)
            override fun newArray(size: Int): Array<RequestUpdateUserInfo?> = arrayOfNulls(size)
        }
    }
}
