/*
 * Exposes the views of the shop fragment's layout as Fragment extension properties. Each read does
 * a fresh findViewById on requireView(), so reading one before the fragment has a view, or after
 * its view is destroyed, throws.
 */
package kotlinx.android.synthetic.main.fragment_shop

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout fragment_shop, for the screens that import kotlinx.android.synthetic.main.fragment_shop.*
val Fragment.layout_header: LinearLayout get() = requireView().findViewById(R.id.layout_header)
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
val Fragment.iv_order: TextView get() = requireView().findViewById(R.id.iv_order)
val Fragment.iv_shopping_cart: TextView get() = requireView().findViewById(R.id.iv_shopping_cart)
