package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DividerDecorations

/**
 * 初始化recycle view
 */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    withDivider: Boolean = true
) {
    setLayoutManager(layoutManager)
    if (withDivider) {
        // Each call adds another decoration, so calling init twice on one view doubles the
        // dividers.
        addItemDecoration(DividerDecorations.createDivider(context))
    }
}

/**
 * [init] under the name the screens call it by: a vertical list, with dividers unless
 * [withDivider] is false.
 */
fun RecyclerView.initRecyclerView(withDivider: Boolean = true) = init(withDivider = withDivider)
