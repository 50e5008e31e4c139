/*
 * Row model for the memorial hall main list. viewType picks the layout, while vipStatus and state
 * steer the click listeners.
 */
package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.MemorialHallChild

class MemorialHallMainEntity : MultiItemEntity {
    var viewType = TYPE_HEADER

    override fun getItemType(): Int = viewType
    var child = MemorialHallChild()
    var isFirst = false
    var vipStatus = 0

    // 其他
    var state = TYPE_HEADER
    var parentTitle = ""
    var tabIndex = 1
    var parentId = 1

    companion object {
        val TYPE_HEADER = 0
        var TYPE_CONTENT = 1
        var TYPE_FOOTER = 2
        var TYPE_MEDIA = 3
        var TYPE_ARTICLE = 4
        var STATE_FEEDBACK = 10
    }
}
