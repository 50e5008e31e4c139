/*
 * Shows the goods of one category in a flexbox list with paging. initArgs takes the category id
 * and title from the bundle, and initData asks the view model for the first load. Each emission of
 * goodsList is either set as the new list or appended, depending on page. Scrolling to the end
 * advances page and loads again, and tapping an item opens the goods detail screen by route.
 */
package com.yzq.shop_module.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.constant.ParamKeys

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.yzq.common.data.shop.response.Goods
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.GoodsCategoryAdapter
import com.yzq.shop_module.view_model.ShopViewModel

/**
 * 商品分类
 */
class GoodsCategoryActivity : BaseMvvmActivity<ShopViewModel>(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun getContentLayoutId() = R.layout.activity_goods_category

    /**
     * Starts at firstPage() and is advanced only in onLoadMoreRequested. The goodsList observer
     * uses it to tell a first load from a later one.
     */
    var page = firstPage()
    private var title = ""
    lateinit var goodsCategoryAdapter: GoodsCategoryAdapter

    override fun initData() {
        super.initData()
        vm.loadCategoryGoods()
    }

    override fun initWidget() {
        super.initWidget()
        val ivBack = findViewById<AppCompatImageView>(R.id.iv_back)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(ivBack, tvTitle, title)
        val layout = FlexboxLayoutManager(this)
        layout.alignItems = 4
        layout.justifyContent = 3
        // The adapter is seeded from the current value of goodsList, which must already be
        // non-null here or the !! throws.
        goodsCategoryAdapter = GoodsCategoryAdapter(R.layout.item_goods_content_layout,
            vm.goodsList.value!!.toMutableList())
        val recy = findViewById<RecyclerView>(R.id.recy)
        recy.layoutManager = layout
        recy.adapter = goodsCategoryAdapter
        goodsCategoryAdapter.setEnableLoadMore(true)
        goodsCategoryAdapter.onItemClickListener = this
        goodsCategoryAdapter.setOnLoadMoreListener(this, recy)
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeViewModel() {
        vm.goodsList.observe(this, Observer {
            // A first page replaces the list. A later page is appended, and a page shorter than
            // pageSize() ends load-more. If pageSize() were 10, a later page of 7 items would be
            // appended and no further loads would be offered.
            if (page == firstPage()) {
                goodsCategoryAdapter.setNewData(it)
                goodsCategoryAdapter.loadMoreComplete()
            } else {
                if (it.size >= pageSize()) {
                    goodsCategoryAdapter.addData(it)
                    goodsCategoryAdapter.loadMoreComplete()
                } else {
                    goodsCategoryAdapter.addData(it)
                    goodsCategoryAdapter.loadMoreEnd()
                }
            }
        })
    }

    override fun initArgs(bundle: Bundle?) {
        bundle?.run {
            vm.categoryId = (getInt(ParamKeys.goodsCategoryId))
            title = getString(ParamKeys.goodsCategoryTitle)!!
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tapped item's gid is passed under ParamKeys.goodsId, which
        // GoodsDetailActivity.initArgs reads back.
        val goods = goodsCategoryAdapter.data[position] as Goods
        ARouter.getInstance().build("/shop/goodsDetail")
            .withInt(ParamKeys.goodsId, goods.gid)
            .navigation()

    }

    override fun onLoadMoreRequested() {
        page = nextPage()
        vm.loadCategoryGoods()
    }
}
