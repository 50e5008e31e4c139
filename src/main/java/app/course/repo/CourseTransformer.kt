/*
 * Flattens grouped course responses into one flat list of MultipleCourseEntity items, in which a
 * header item comes before the course items of its group. Both methods run their loops on
 * Dispatchers.Default, and callers suspend until the new ArrayList is built. The input lists are
 * only read.
 */
package app.course.repo

import android.text.TextUtils
import com.yzq.common.data.course.response.RespCourseCategory
import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.course_module.data.MultipleCourseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns course responses into header and course items for the course list.
 */
class CourseTransformer {

    /**
     * Adds a header with the group's category title and cid, then one course item per entry in cs.
     * Every group gets a header, even when cs is empty. For example, groups with 3 and 1 courses
     * give 6 items.
     */
    suspend fun transformIndexCourses(
        indexCourses: ArrayList<RespCourseMain.IndexCourse>
    ): ArrayList<MultipleCourseEntity> = withContext(Dispatchers.Default) {
        val list = ArrayList<MultipleCourseEntity>()
        for (indexCourse in indexCourses) {
            val headerItem = MultipleCourseEntity().apply {
                type = MultipleCourseEntity.ITEM_TYPE_HEADER
                category = MultipleCourseEntity.CourseCategory().apply {
                    title = indexCourse.category
                    cid = indexCourse.cid
                }
            }
            list.add(headerItem)

            for (course in indexCourse.cs) {
                val item = MultipleCourseEntity().apply {
                    type = MultipleCourseEntity.ITEM_TYPE_COURSE
                    this.course = course
                }
                list.add(item)
            }
        }
        list
    }

    /**
     * Unlike transformIndexCourses, headers here also carry typeId and subTypes.
     */
    suspend fun transformCategoryCourses(
        courses: List<RespCourseCategory.CourseCategory>
    ): ArrayList<MultipleCourseEntity> = withContext(Dispatchers.Default) {
        val list = ArrayList<MultipleCourseEntity>()
        for (category in courses) {
            // Header only for categories with a name and a non-zero type id
            if (!TextUtils.isEmpty(category.typeName) && category.typeId != 0) {
                val headerItem = MultipleCourseEntity().apply {
                    type = MultipleCourseEntity.ITEM_TYPE_HEADER
                    this.category = MultipleCourseEntity.CourseCategory().apply {
                        title = category.typeName
                        typeId = category.typeId
                        subTypes = category.subTypes
                    }
                }
                list.add(headerItem)
            }
            // Courses are added even when the header is skipped, so they directly follow the
            // previous items. For example, a category with typeId 0 and 2 courses adds 2 items and
            // no header.
            for (course in category.cs) {
                val item = MultipleCourseEntity().apply {
                    type = MultipleCourseEntity.ITEM_TYPE_COURSE
                    this.course = course
                }
                list.add(item)
            }
        }
        list
    }
}
