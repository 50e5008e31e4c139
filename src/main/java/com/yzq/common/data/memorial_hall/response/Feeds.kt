/*
 * Wraps a list of feedback entries in a single feeds field.
 */
package com.yzq.common.data.memorial_hall.response

data class Feeds(
    val feeds: List<FeedbackItem>
)
