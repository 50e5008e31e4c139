/*
 * Deletes the current address by its id and posts the server reply to resultLiveData.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.AddressViewModel

suspend fun AddressViewModel.deleteAddress() {
    resultLiveData.value = apiService.deleteAddress(address.id)
}
