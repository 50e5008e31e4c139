/*
 * tv_edit and recy also exist in other layout packages; star-importing two of them makes those
 * names ambiguous where they are used.
 */
package kotlinx.android.synthetic.main.activity_collect_goods_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout activity_collect_goods_list, for the screens that import kotlinx.android.synthetic.main.activity_collect_goods_list.*
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
val Activity.tv_cancel_collect: TextView get() = findViewById(R.id.tv_cancel_collect)
val Activity.tv_edit: TextView get() = findViewById(R.id.tv_edit)
