/*
 * Builds the category row list on the Default dispatcher in a fixed order. First comes one row per
 * item, using the item's own type as viewType. Then comes a row wrapping details and a row
 * wrapping detail, each added only when that argument is non-null.
 */
package app.transform

import app.memorial.entity.MemorialHallChildEntity
import com.yzq.common.data.memorial_hall.response.MemorialHallChild
import com.yzq.common.data.memorial_hall.response.MemoryCategoryDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemoryCategoryTransformer {

    suspend fun transform(items: List<MemorialHallChild>?, detail: MemoryCategoryDetail?, type: Int, details: List<MemoryCategoryDetail>?): ArrayList<MemorialHallChildEntity> = withContext(Dispatchers.Default) {
        ArrayList<MemorialHallChildEntity>().also { list ->
            items?.forEach { item ->
                MemorialHallChildEntity().apply {
                    viewType = item.type
                    child = item
                }.also { list.add(it) }
            }
            // Only null is skipped here, so a non-null but empty details list still adds a row.
            details?.also { _details ->
                MemorialHallChildEntity().apply {
                    // The details row always has viewType 0, whatever type is passed. Its child
                    // still carries type.
                    viewType = 0
                    child = MemorialHallChild().apply {
                        this.details = _details
                        this.type = type
                    }
                }.also { list.add(it) }
            }
            // Unlike the details row, this row takes the passed type as its viewType. Example:
            // with type 2, both rows' children carry type 2, but only this row has viewType 2
            // while the details row stays at 0.
            detail?.also { _detail ->
                MemorialHallChildEntity().apply {
                    viewType = type
                    child = MemorialHallChild().apply {
                        this.detail = _detail
                        this.type = type
                    }
                }.also { list.add(it) }
            }
        }

    }
}
