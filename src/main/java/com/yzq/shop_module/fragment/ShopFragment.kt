/*
 * Builds the shop home screen: a looping banner pager at the top, and below it a flexbox list of
 * category and goods items, with header buttons for orders and the cart. loadData runs the base
 * load and then ShopViewModel.loadShopIndex. Index items and banners arrive through LiveData that
 * observeViewModel passes to GoodsListObserver and BannerObserver. An item tap is routed by the
 * tapped view's id to a category screen or a goods-detail screen through ARouter.
 */
package com.yzq.shop_module.fragment

import android.view.View
import ui.banner.BannerViewHolder
import app.constant.ParamKeys
import app.shop.model.GoodsItem
import app.shop.ui.AdapterFactory
import app.shop.ui.BannerClickListener
import app.shop.ui.BannerObserver
import app.shop.ui.CartClickListener
import app.shop.ui.GoodsListObserver
import app.shop.ui.OrderListClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.yzq.common.data.Banner
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.ShopIndexAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_shop.*

/**
 * 商城 商城首页
 *
 */
class ShopFragment : BaseMvvmFragment<ShopViewModel>(), BaseQuickAdapter.OnItemClickListener {

    // This is lateinit and is assigned in initView from rootView, so touching it before initView
    // runs throws.
    lateinit var bannerPager: BannerViewPager<Banner, BannerViewHolder>
    // The same adapter feeds the recycler and onItemClick, which reads items back by position from
    // its data.
    var adapter = ShopIndexAdapter(mutableListOf())

    override fun getLayoutId(): Int = R.layout.fragment_shop

    override fun loadData() {
        // The base class load runs first; after it, the view model's loadShopIndex request is
        // launched.
        super.loadData()
        viewModel.loadShopIndex()
    }

    override fun initView() {
        super.initView()
        // Pushes the header down by the status bar height so that it does not sit under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_header)
        bannerPager = rootView.findViewById(R.id.banner_view_pager)
        // AdapterFactory creates the banner holders, and looping is turned on in the same chained
        // call.
        bannerPager.setHolderCreator(AdapterFactory).setCanLoop(true)
        bannerPager.setOnPageClickListener(BannerClickListener(this))
        // FlexboxLayoutManager wraps items into rows by default, in place of a fixed-column grid.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = 4
        layoutManager.justifyContent = 3
        recy.layoutManager = layoutManager
        recy.adapter = adapter
        adapter.onItemClickListener = this
        iv_order.setOnClickListener(OrderListClickListener(this))
        iv_shopping_cart.setOnClickListener(CartClickListener(this))
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeViewModel() {
        viewModel.indexItems.observe(this, GoodsListObserver(this))
        viewModel.banners.observe(this, BannerObserver(this))
    }


    // The branch is chosen by view.id. A view that matches neither id does nothing.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The cast assumes every entry is a GoodsItem. The category branch reads item.category and
        // the goods branch reads item.goods.
        val item = this.adapter.data[position] as GoodsItem
        when (view.id) {
            R.id.round_iv_good_category -> {
                val postcard = ARouter.getInstance().build("/shop/goodsCategory")
                // Both the title and the gcid go to the category screen.
                postcard.withString(ParamKeys.goodsCategoryTitle, item.category.title)
                postcard.withInt(ParamKeys.goodsCategoryId, item.category.gcid)
                postcard.navigation()
            }
            R.id.layout_goods_content -> {
                val postcard = ARouter.getInstance().build("/shop/goodsDetail")
                postcard.withInt(ParamKeys.goodsId, item.goods.gid)
                postcard.navigation()
            }
        }
    }


}
