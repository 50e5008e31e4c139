package shop.ui.listener

import androidx.lifecycle.Observer
import b.e.a.a.D

/**
 * A singleton holding no activity reference; the emitted value is ignored.
 */
object AddToCartSuccessObserver : Observer<Any> {
    override fun onChanged(t: Any?) {
        D.b("已成功添加至购物车")
    }
}
