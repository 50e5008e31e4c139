package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.MemorialHallChild

/**
 * 纪念馆走子层级
 */
class MemorialHallChildEntity : MultiItemEntity {
    /**
     * New items report TYPE_CATEGORY (0) until viewType is set.
     */
    var viewType: Int = TYPE_CATEGORY

    override fun getItemType(): Int = viewType
    var child: MemorialHallChild = MemorialHallChild()

    companion object {
        val TYPE_CATEGORY = 0
        var TYPE_CONTENT = 1
        var TYPE_IMAGE = 2
        var TYPE_MEDIA = 3
        var TYPE_ARTICLE = 4
        // SECTION_TITLE and FULL_WIDTH_IMAGE use 100 and 99, apart from 0 to 4.
        var TYPE_SECTION_TITLE = 100
        var TYPE_FULL_WIDTH_IMAGE = 99
    }
}
