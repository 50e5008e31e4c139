package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.MemorialHallChild

/**
 * 纪念馆走子层级
 */
class MemorialHallChildEntity : MultiItemEntity {
    /**
     * New items report TYPE_HEADER (0) until viewType is set.
     */
    var viewType: Int = TYPE_HEADER

    override fun getItemType(): Int = viewType
    var child: MemorialHallChild = MemorialHallChild()

    companion object {
        val TYPE_HEADER = 0
        var TYPE_CONTENT = 1
        var TYPE_FOOTER = 2
        var TYPE_LOADING = 3
        var TYPE_EMPTY = 4
        // MORE and ERROR use 100 and 99, apart from 0 to 4.
        var TYPE_MORE = 100
        var TYPE_ERROR = 99
    }
}
