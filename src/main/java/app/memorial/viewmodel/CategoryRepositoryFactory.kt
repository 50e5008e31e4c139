/*
 * Each call builds a new category transformer, so no single instance is shared between callers.
 */
package app.memorial.viewmodel

import app.transform.MemoryCategoryTransformer

object CategoryRepositoryFactory : () -> MemoryCategoryTransformer {
    override fun invoke(): MemoryCategoryTransformer = MemoryCategoryTransformer()
}
