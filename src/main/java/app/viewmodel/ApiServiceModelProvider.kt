/*
 * Lets ApiServiceModel be passed wherever a no-argument factory function is expected.
 */
package app.viewmodel

import app.net.api.ApiServiceModel

/**
 * Each invoke builds a new ApiServiceModel; nothing is cached here.
 */
object ApiServiceModelProvider:() -> ApiServiceModel{
    override fun invoke(): ApiServiceModel = ApiServiceModel()

}
