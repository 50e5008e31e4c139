/*
 * Saves the view model's address and stores the reply in resultLiveData.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.AddressViewModel

suspend fun AddressViewModel.`submitAddressContinuation`() {
    resultLiveData.value = apiService.saveAddress(address)
}
