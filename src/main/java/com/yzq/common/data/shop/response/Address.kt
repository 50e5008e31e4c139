/*
 * A Parcelable delivery address passed between screens. writeToParcel writes the nine fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * lists must always change together.
 */
package com.yzq.common.data.shop.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address; id 0 means a new one, defaultStatus 1 marks the default address.
 * Sent whole as JSON to useraddress/updateAddress.
 */
data class Address(
    var id: Int = 0,
    var name: String = "",
    var mobile: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var address: String = "",
    var districtCode: Int = 0,
    var defaultStatus: Int = 0
) : Parcelable {
    /**
     * A null string read back becomes an empty string, so every field stays non-null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readInt()
    )

    /**
     * The layout is one int, six strings, then two ints. Moving one write without the matching
     * read shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(address)
        dest.writeInt(districtCode)
        dest.writeInt(defaultStatus)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)
            // Returns an array of the requested size, filled with nulls, for Parcel to fill when
            // it reads an array of addresses.
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
