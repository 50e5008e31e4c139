package kotlinx.android.synthetic.main.activity_order_details

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout activity_order_details, for the screens that import kotlinx.android.synthetic.main.activity_order_details.*
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
