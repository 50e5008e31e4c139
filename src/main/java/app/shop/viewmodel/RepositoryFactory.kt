package app.shop.viewmodel

import app.shop.repository.ShopModel

/**
 * Each invocation builds a new ShopModel, so no instance is shared between callers.
 */
object RepositoryFactory : () -> ShopModel {
    override fun invoke(): ShopModel = ShopModel()
}
