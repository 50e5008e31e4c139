/*
 * Binds each GridItem to one cell of the given layout, its icon resource to iv_grid_icon and its
 * title to tv_grid_title, so that layout must hold both ids.
 */
package com.yzq.lib_materialdialog.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.grid.GridItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.R

/**
 * The cells of a bottom-sheet grid (share targets, pay methods): an icon over a title.
 */
class DialogGridItemAdapter(@LayoutRes layoutResId: Int, data: MutableList<GridItem>) :
    BaseQuickAdapter<GridItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GridItem) {
        helper.getView<AppCompatImageView>(R.id.iv_grid_icon).setImageResource(item.icon)
        helper.setText(R.id.tv_grid_title, item.title)
    }
}
