package app.shop.viewmodel

import app.shop.repository.GoodsTransformer

/**
 * Each invocation builds a new GoodsTransformer, so no instance is shared between callers.
 */
object RepositoryFactory : () -> GoodsTransformer {
    override fun invoke(): GoodsTransformer = GoodsTransformer()
}
