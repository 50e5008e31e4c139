/*
 * Each call builds a new hall transformer instance.
 */
package app.memorial.viewmodel

import app.transform.MemorialHallTransformer

object HallRepositoryFactory : () -> MemorialHallTransformer {
    override fun invoke(): MemorialHallTransformer = MemorialHallTransformer()
}
