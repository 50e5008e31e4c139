/*
 * Loads the home index data with a body from repository.emptyBody() and returns the unwrapped
 * reply.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

class CourseMainDataRequest constructor(private val repository: ApiServiceModel) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService().getHomeIndex(repository.emptyBody())
            .unwrap()

}
