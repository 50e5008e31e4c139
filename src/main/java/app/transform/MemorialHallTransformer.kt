/*
 * Flattens a tree of memorial hall children into the row list shown on the main screen, working on
 * the Default dispatcher. Each top-level child gives one row, and its viewType is chosen from the
 * child's type and whether it has content. That row is followed by one content row per nested
 * child. The depth argument is copied into every row's vipStatus. A trailing feedback header row
 * closes the list whenever at least one row was produced.
 */
package app.transform

import app.memorial.entity.MemorialHallMainEntity
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.memorial_hall.response.MemorialHallChild
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemorialHallTransformer {
    suspend fun transform(items: List<MemorialHallChild>?, depth: Int): ArrayList<MemorialHallMainEntity> = withContext(Dispatchers.Default) {
        ArrayList<MemorialHallMainEntity>().also { list ->
            items?.forEach { child ->
                MemorialHallMainEntity().apply {
                    viewType = MemorialHallMainEntity.TYPE_HEADER
                    // Content, media and article children are all shown as footer rows. Their own
                    // type stays in state.
                    if (child.type == MemorialHallMainEntity.TYPE_CONTENT ||
                        child.type == MemorialHallMainEntity.TYPE_MEDIA ||
                        child.type == MemorialHallMainEntity.TYPE_ARTICLE
                    ) {
                        viewType = MemorialHallMainEntity.TYPE_FOOTER
                    }
                    state = child.type
                    this.child = child
                    this.vipStatus = depth
                    // Only the first row built gets isFirst, because the list is still empty
                    // then.
                    isFirst = list.size == 0
                    // A footer-type child with no childs, detail or details gets its own type,
                    // TYPE_FOOTER, as viewType. Example: a TYPE_FOOTER child with a non-null
                    // detail skips this branch and keeps the TYPE_HEADER viewType set above.
                    if (child.childs == null && child.detail == null && child.details == null &&
                        child.type == MemorialHallMainEntity.TYPE_FOOTER
                    ) {
                        viewType = child.type
                    } else if (child.type == MemorialHallMainEntity.TYPE_HEADER) {
                        // A header child with no nested children and neither detail nor details is
                        // shown as a footer row, and its state still records the header type.
                        if (child.childs == null || child.childs!!.isEmpty()) {
                            if (child.detail == null && child.details == null) {
                                viewType = MemorialHallMainEntity.TYPE_FOOTER
                                state = child.type
                            }
                        }
                    }
                }.also { list.add(it) }
                // Nested children come right after their parent row. tabIndex counts from 1, so
                // the first nested child gets 1 and the third gets 3.
                child.childs?.forEachIndexed { i, item ->
                    MemorialHallMainEntity().apply {
                        viewType = MemorialHallMainEntity.TYPE_CONTENT
                        this.child = item
                        // Content rows take parentId and parentTitle from their parent.
                        parentId = child.id
                        tabIndex = i + 1
                        parentTitle = child.title
                        this.vipStatus = depth
                    }.also { list.add(it) }
                }
            }
            // Null or empty input adds no rows, so the feedback header is skipped and an empty
            // list is returned.
            if (list.size > 0) {
                MemorialHallMainEntity().apply {
                    viewType = MemorialHallMainEntity.TYPE_HEADER
                    this.vipStatus = depth
                    child = MemorialHallChild().apply { title = "观众留言" }
                    state = MemorialHallMainEntity.STATE_FEEDBACK
                }.also { list.add(it) }
            }
            LogUtils.d("处理后的数据：", list)
        }

    }
}
