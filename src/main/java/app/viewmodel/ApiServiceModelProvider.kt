package app.viewmodel

import app.net.api.ApiServiceModel

/**
 * Each invoke builds a new ApiServiceModel; nothing is cached here.
 */
object UpdateRepositoryProvider:() -> ApiServiceModel{
    override fun invoke(): ApiServiceModel = ApiServiceModel()

}
