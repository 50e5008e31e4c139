/*
 * Lists the user's collected goods with paging, row ticks and a cancel-collect action.
 * goodsAdapter starts empty, and vm.goodsList is observed through CollectGoodsObserver while
 * cancelCollect goes to CollectRefreshObserver. Scrolling to the end calls onLoadMoreRequested,
 * and a row tap flips that goods' checked flag and redraws only that row. initData resets both the
 * local page and vm.currentPage before the first load.
 */
package com.yzq.shop_module.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import shop.ui.listener.CollectEditToggleListener
import shop.ui.listener.CollectGoodsObserver
import shop.ui.listener.CollectRefreshObserver
import shop.ui.listener.CancelCollectClickListener
import app.common.init
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.shop.response.Goods
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.GoodsCollectAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import kotlinx.android.synthetic.main.activity_collect_goods_list.*

/**
 * @Description：我的收藏
 */
class CollectGoodsListActivity : BaseMvvmActivity<ShopViewModel>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    // Built with an empty list when the activity is created, so it already exists when initView
    // binds it to recy.
    val goodsAdapter = GoodsCollectAdapter(R.layout.item_goods_collect_layout, arrayListOf())
    // Local page counter: reset in initData and advanced in onLoadMoreRequested, but never passed
    // to the view model in this class.
    var page = firstPage()

    override fun getLayoutId(): Int = R.layout.activity_collect_goods_list

    override fun initData() {
        page = firstPage()
        // The view model keeps its own counter, so both counters are reset here, each on its own,
        // before the load.
        vm.currentPage = 0
        vm.loadCollectedGoods()
    }

    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "我的收藏")
        goodsAdapter.setOnItemClickListener(this)
        // Load more has to be enabled and tied to recy before the adapter calls
        // onLoadMoreRequested on reaching the end of the list.
        goodsAdapter.setEnableLoadMore(true)
        goodsAdapter.setOnLoadMoreListener(this, recy)
        recy.init(withDivider = false)
        recy.adapter = goodsAdapter
        tv_cancel_collect.setOnClickListener(CancelCollectClickListener(this))
        tv_edit.setOnClickListener(CollectEditToggleListener(this))
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeLiveData() {
        vm.run {
            goodsList.observe(this@CollectGoodsListActivity, CollectGoodsObserver(this@CollectGoodsListActivity))
            // A cancelCollect emission triggers CollectRefreshObserver on this screen.
            cancelCollect.observe(this@CollectGoodsListActivity, CollectRefreshObserver(this@CollectGoodsListActivity))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val goods = goodsAdapter.data[position] as Goods
        // Only the flag and this row change; no request is sent from here.
        goods.checked = !goods.checked
        goodsAdapter.notifyItemChanged(position)
    }

    override fun onLoadMoreRequested() {
        // Only the local page moves forward. loadCollectedGoods is called with no page argument.
        page = nextPage()
        vm.loadCollectedGoods()
    }
}
