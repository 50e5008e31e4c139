/*
 * Fetches hot keywords with the body from repository.emptyBody(), since this request carries no
 * parameters, then unwraps the reply.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

class CourseHotKeywordRequest constructor(private val repository: ApiServiceModel) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService().getHotKeywords(repository.emptyBody())
            .unwrap()

}
