package kotlinx.android.synthetic.main.fragment_order_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yzq.shop_module.R

// Views of layout fragment_order_list, for the screens that import kotlinx.android.synthetic.main.fragment_order_list.*
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
