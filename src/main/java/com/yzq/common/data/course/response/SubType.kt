/*
 * Holds a subtype name and id that travel through an Android Parcel, written and read in the same
 * field order.
 */
package com.yzq.common.data.course.response

import android.os.Parcel
import android.os.Parcelable

data class SubType(
    var subTypeName: String = "",
    var subTypeId: Int = 0
) : Parcelable {
    /**
     * Reads the name and then the id, matching writeToParcel; a null string throws.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTypeName)
        dest.writeInt(subTypeId)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubType> = object : Parcelable.Creator<SubType> {
            override fun createFromParcel(source: Parcel): SubType {
                return SubType(source)
            }

            override fun newArray(size: Int): Array<SubType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
