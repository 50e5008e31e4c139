/*
 * Each getter calls findViewById on every read, with no caching, and throws on Kotlin's null check
 * if the current layout lacks the id.
 */
package kotlinx.android.synthetic.main.activity_address_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout activity_address_list, for the screens that import kotlinx.android.synthetic.main.activity_address_list.*
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
val Activity.tv_add_address: TextView get() = findViewById(R.id.tv_add_address)
