package shop.ui.listener

import com.blankj.utilcode.util.LogUtils
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.yzq.shop_module.activity.EditAddressActivity

class CityPickerCallback(private val activity: EditAddressActivity) : OnCityItemClickListener() {
    override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
        // Joined with no separator and used only in the log call below.
        val address = "${province.name}${city.name}${district.name}"
        LogUtils.d("选择的地区:$address")

        // When province and city names match, the province is cleared, so the city names the area alone.
        if (province.name != city.name) {
            activity.vm.address.province = province.name
        } else {
            activity.vm.address.province = ""
        }
        activity.vm.address.city = city.name
        activity.vm.address.district = district.name
        // Called after all three fields are set, so the text shows the whole selection.
        activity.updateCityText()
    }

    /**
     * Cancelling leaves the address as it was.
     */
    override fun onCancel() {

    }
}
