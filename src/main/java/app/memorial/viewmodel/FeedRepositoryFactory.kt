/*
 * Each call builds a new feed transformer instance.
 */
package app.memorial.viewmodel

import app.transform.FeedTransformer

object FeedRepositoryFactory : () -> FeedTransformer {
    override fun invoke(): FeedTransformer = FeedTransformer()
}
