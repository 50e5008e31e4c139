/*
 * Saves a delivery address on the server. The whole Address, including its id and defaultStatus,
 * becomes the request body, so the caller must set those fields before calling execute.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.response.Address

/**
 * [更新收货地址] 的协程挂起方法（用于接口）
 */
class UpdateAddressCall(private val address: Address) {
    /**
     * Each call builds a new API service, sends the address as the request body and returns the
     * unwrapped response.
     */
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        val requestBody = address.toRequestBody()
        val response = apiService.updateAddress(requestBody)
        return ResponseUnwrapper.unwrap(response)
    }
}
