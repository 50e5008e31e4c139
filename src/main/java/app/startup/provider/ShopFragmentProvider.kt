/*
 * Creates a new ShopFragment on each invoke; the companion exposes one reusable factory.
 */
package app.startup.provider

import com.yzq.shop_module.fragment.ShopFragment

class ShopFragmentProvider : () -> ShopFragment {
    override fun invoke(): ShopFragment = ShopFragment()

    companion object {
        val instance = ShopFragmentProvider()
    }
}
