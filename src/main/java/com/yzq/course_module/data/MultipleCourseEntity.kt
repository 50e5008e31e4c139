/*
 * Wraps either a category header or a course as one item of a multi-type list, with type deciding
 * which row layout the adapter uses. Both category and course are always non-null defaults, so
 * only the one matching type holds meaningful data. CourseCategory carries the header data and can
 * be written to and read back from a Parcel.
 */
package com.yzq.course_module.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.course.response.Course
import com.yzq.common.data.course.response.SubType

class MultipleCourseEntity : MultiItemEntity {
    var type: Int = 0
    var category: CourseCategory = CourseCategory()
    var course: Course = Course()

    /**
     * The multi-type adapter reads this to choose a row layout; type defaults to 0, which equals
     * ITEM_TYPE_HEADER, until it is set.
     */
    override fun getItemType(): Int {
        return type
    }

    companion object {
        val ITEM_TYPE_HEADER = 0
        var ITEM_TYPE_COURSE = 1
    }

    class CourseCategory(
            var title: String = "",
            var cid: Int = 0,
            var typeId: Int = 0,
            var subTypeId: Int = 0,
            var subTypes: List<SubType> = listOf()
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later field. A null title or subtype list throws at the !!
         * checks.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createTypedArrayList(SubType.CREATOR)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(cid)
            parcel.writeInt(typeId)
            parcel.writeInt(subTypeId)
            parcel.writeTypedList(subTypes)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality and hashCode both cover all five fields, so equal categories hash alike;
         * subTypes compares element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourseCategory) return false

            if (title != other.title) return false
            if (cid != other.cid) return false
            if (typeId != other.typeId) return false
            if (subTypeId != other.subTypeId) return false
            if (subTypes != other.subTypes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + cid
            result = 31 * result + typeId
            result = 31 * result + subTypeId
            result = 31 * result + subTypes.hashCode()
            return result
        }

        override fun toString(): String {
            return "CourseCategory(title=$title, cid=$cid, typeId=$typeId, subTypeId=$subTypeId, subTypes=$subTypes)"
        }

        /**
         * Named CREATOR so the Parcelable mechanism finds it as the class's static creator field
         * when rebuilding instances.
         */
        companion object CREATOR : Parcelable.Creator<CourseCategory> {
            override fun createFromParcel(parcel: Parcel): CourseCategory {
                return CourseCategory(parcel)
            }

            override fun newArray(size: Int): Array<CourseCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
