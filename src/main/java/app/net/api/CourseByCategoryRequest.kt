/*
 * Requests a page of courses filtered by category and keyword and ordered by a sort type, sending
 * all five values in one body.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestCourseCategory

class CourseByCategoryRequest constructor(
    private val category: String,
    private val keyword: String,
    private val pageNum: Int,
    private val pageSize: Int,
    private val sortType: Int,
) {

    /**
     * Arguments are positional, so category and keyword, both strings, must stay in this order;
     * swapping them would still compile.
     */
    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService().getCoursesByCategory(
            RequestCourseCategory(category, keyword, pageNum, pageSize, sortType).toRequestBody()
        ).unwrap()

}
