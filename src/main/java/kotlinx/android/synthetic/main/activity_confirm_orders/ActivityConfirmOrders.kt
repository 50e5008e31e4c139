/*
 * Ids resolve from shop_module's R class against the activity's current content view, so reads
 * work only after setContentView; htv_add_address comes back as the custom HorizontalTextView row.
 */
package kotlinx.android.synthetic.main.activity_confirm_orders

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.shop_module.R

// Views of layout activity_confirm_orders, for the screens that import kotlinx.android.synthetic.main.activity_confirm_orders.*
val Activity.htv_add_address: HorizontalTextView get() = findViewById(R.id.htv_add_address)
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
val Activity.layout_score: LinearLayout get() = findViewById(R.id.layout_score)
val Activity.tv_submit: TextView get() = findViewById(R.id.tv_submit)
