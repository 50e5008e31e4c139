package com.yzq.common.view_model

import app.net.api.ApiServiceModel
import app.viewmodel.ApiServiceModelProvider

import com.yzq.lib_base.view_model.BaseViewModel

/**
 * ViewModel的扩展
 * 直接调用接口方式获取数据
 */
abstract class ApiServiceViewModel:BaseViewModel(){

    //通过by lazy 只会获取一次实例
    val apiService: ApiServiceModel  by lazy(ApiServiceModelProvider)
}
