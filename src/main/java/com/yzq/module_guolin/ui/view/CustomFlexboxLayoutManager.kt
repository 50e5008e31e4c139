/*
 * Supplies a Flexbox layout manager for RecyclerView that converts incoming layout params into
 * Flexbox's own LayoutParams, using the most specific constructor that fits.
 */
package com.yzq.module_guolin.ui.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    init {
        init(context)
    }

    fun init(context: Context) {
    }

    /**
     * RecyclerView params are checked before margin params because they are a subclass of them. A
     * null lp throws at the !! operator.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return when (lp) {
            is RecyclerView.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp!!)
        }
    }
}
