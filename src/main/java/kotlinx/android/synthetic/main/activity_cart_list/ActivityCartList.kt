/*
 * recy is declared in several layout packages, so a screen star-imports only this one to get this
 * layout's list; every read repeats the findViewById lookup.
 */
package kotlinx.android.synthetic.main.activity_cart_list

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout activity_cart_list, for the screens that import kotlinx.android.synthetic.main.activity_cart_list.*
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
val Activity.tv_edit: TextView get() = findViewById(R.id.tv_edit)
val Activity.tv_bottom_sure: TextView get() = findViewById(R.id.tv_bottom_sure)
val Activity.layout_select_all: LinearLayout get() = findViewById(R.id.layout_select_all)
