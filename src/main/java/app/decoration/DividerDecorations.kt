/*
 * Builds a list divider decoration, size 1, colored with the gray_300 resource resolved against
 * the given context.
 */
package app.decoration

import android.content.Context
import androidx.core.content.ContextCompat
import com.yzq.lib_widget.R
import com.yzq.lib_widget.SuperDividerItemDecoration

object DividerDecorations {
    fun createDivider(context: Context): SuperDividerItemDecoration {
        val builder = SuperDividerItemDecoration.Builder(context)
        builder.color(ContextCompat.getColor(context, R.color.gray_300))
        builder.dividerSize(1)
        return builder.build()
    }
}
