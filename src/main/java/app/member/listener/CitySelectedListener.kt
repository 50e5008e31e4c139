/*
 * Receives the city picker's choice and joins the province, city and district names with no
 * separator into one area string. It stores that string on the shared update request and submits
 * it. Cancelling changes nothing.
 */
package app.member.listener

import com.blankj.utilcode.util.LogUtils
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean

class CitySelectedListener(val owner:CityPickerClickListener) : OnCityItemClickListener() {

    override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
        val selectedArea = province.name + city.name + district.name
        LogUtils.e("选择的地区:$selectedArea")
        owner.activity.viewModel.updateUserInfoRequest.area = selectedArea
        owner.activity.viewModel.updateUserInfo()
    }

    override fun onCancel() {

    }
}
