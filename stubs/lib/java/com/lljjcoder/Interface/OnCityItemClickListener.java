/*
 * Stand-in for the JD-style city picker (com.lljjcoder), which no registry serves.
 * Written from this app's callers only: told of the picked province, city and district, or that
 * the picker was closed without a pick. Both do nothing unless overridden.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
