/*
 * Fetches one page of feeds for the given page index and unwraps the reply.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.memorial_hall.request.RequestFeeds

class FeedsRequest constructor(private val pageIndex: Int) {

    /**
     * The page size is fixed at 20 here, so FeedsRequest(2) sends index 2 with size 20.
     */
    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .getFeeds(RequestFeeds(pageIndex, 20).toRequestBody())
            .unwrap()

}
