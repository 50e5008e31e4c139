/*
 * Sets a TextView's height from its line count. Before layout, lineCount is 0 and the change is
 * skipped.
 */
package app.memorial.click

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils

class TitleHeightAdjuster(private val titleView: TextView) : Runnable {
    override fun run() {
        val mLayoutParams = titleView.layoutParams
        val lines = titleView.lineCount
        if (lines > 0 && mLayoutParams is LinearLayoutCompat.LayoutParams) {
            val spacingAdd = titleView.lineSpacingMultiplier + 2
            // Example: 3 lines with lineHeight 40 and multiplier 1.0 give 3 × (40 + dp2px(3.0))
            // pixels.
            mLayoutParams.height = lines * (titleView.lineHeight + 
                SizeUtils.dp2px(spacingAdd))
            titleView.requestLayout()
        }
    }
}
