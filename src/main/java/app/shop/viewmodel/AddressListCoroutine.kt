/*
 * Fetches the address list from the API and publishes its uas entries into addressList.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.AddressViewModel

suspend fun AddressViewModel.loadAddressList() {
    val uas = apiService.getAddressList().uas
    addressList.value = uas
}
