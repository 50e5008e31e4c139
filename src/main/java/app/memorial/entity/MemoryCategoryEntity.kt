/*
 * Row model for a memory category with an optional MemoryCategoryDetail; its row type is viewType,
 * which defaults to MemorialHallChildEntity.TYPE_CONTENT (1).
 */
package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.MemoryCategoryDetail

class MemoryCategoryEntity : MultiItemEntity {
    var position: Int = 0
    var viewType: Int = MemorialHallChildEntity.TYPE_CONTENT
    override fun getItemType(): Int = viewType
    var count: Int = 0
    var span: Int = 0
    var name: String? = null
    var parentId: Int = 0
    var categoryDetail: MemoryCategoryDetail? = null
}
