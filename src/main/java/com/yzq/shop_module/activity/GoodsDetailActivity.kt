/*
 * Shows one product and lets the user collect it, add it to the cart or buy it through a bottom
 * sheet holding picture, price and quantity. initArgs picks the goods id from the bundle or from a
 * deep-link query, and initData loads the detail. observeViewModel renders each LiveData from the
 * view model into both the page and the sheet. The sheet and its views are built once in
 * initWidget and reused every time showBottomSheetDialog opens it, and a payChanged event closes
 * the screen.
 */
package com.yzq.shop_module.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import app.constant.ParamKeys
import app.core.event.EventMessage
import app.common.init
import app.image.ImageLoader
import shop.ui.listener.OpenCartClickListener
import shop.ui.listener.BuyNowClickListener
import shop.ui.listener.QuantityDecreaseClickListener
import shop.ui.listener.QuantityIncreaseClickListener

import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.GoodsDetailsPicsAdapter
import com.yzq.shop_module.view_model.ShopViewModel

/**
 * 商品详情
 */
class GoodsDetailActivity : BaseMvvmActivity<ShopViewModel>() {

    override fun getContentLayoutId() = R.layout.activity_goods_detail
    lateinit var bottomGoodsPicIv: AppCompatImageView
    lateinit var bottomGoodsPriceTv: TextView
    private lateinit var bottomGoodsReduceTv: TextView
    lateinit var bottomGoodsNumberTv: TextView
    private lateinit var bottomGoodsAddTv: TextView
    private lateinit var bottomSureTv: TextView
    /**
     * Built once in initWidget. Every bottom view field is looked up inside its custom view, so
     * those fields exist only after that call.
     */
    private lateinit var bottomSheetDialog: MaterialDialog
    /**
     * Starts empty and is filled from the picList of the loaded goods.
     */
    val picsAdapter = GoodsDetailsPicsAdapter(R.layout.item_goods_details, arrayListOf())

    override fun initData() {
        vm.loadDetail()
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        // Only the payChanged message is handled, and any other event is ignored.
        when (eventMsg.msg) {
            "payChanged" -> finish()
        }
    }
    override fun initWidget() {
        val ivBack = findViewById<AppCompatImageView>(R.id.iv_back)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(ivBack, tvTitle, "")
        // bottom sheet dialog with the cart info layout and a corner radius of 10
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(R.layout.layout_goods_cart_info)
        dialog.cornerRadius(10f)
        bottomSheetDialog = dialog
        bottomGoodsPicIv = bottomSheetDialog.getCustomView().findViewById(R.id.iv_goods_pic)
        bottomGoodsPriceTv = bottomSheetDialog.getCustomView().findViewById(R.id.tv_price)
        bottomGoodsReduceTv = bottomSheetDialog.getCustomView().findViewById(R.id.tv_reduce)
        bottomGoodsNumberTv = bottomSheetDialog.getCustomView().findViewById(R.id.tv_goods_number)
        bottomGoodsAddTv = bottomSheetDialog.getCustomView().findViewById(R.id.tv_add)
        bottomSureTv = bottomSheetDialog.getCustomView().findViewById(R.id.tv_bottom_sure)
        bottomGoodsReduceTv.setOnClickListener {
            QuantityDecreaseClickListener(this).onClick(it)
        }
        findViewById<RecyclerView>(R.id.recy_goods_detail).init(withDivider = false)
        findViewById<RecyclerView>(R.id.recy_goods_detail).adapter = picsAdapter
        bottomGoodsAddTv.setOnClickListener {
            QuantityIncreaseClickListener(this).onClick(it)
        }
        bottomSureTv.setOnClickListener {
            BuyNowClickListener(this).onClick(it)
        }
        // Adding to the cart calls the view model first and then opens the sheet, while buying
        // only opens the sheet. The quantity and confirm buttons inside the sheet are handled by
        // the listeners set above.
        findViewById<TextView>(R.id.tv_add_to_cart).setOnClickListener {
            vm.addToCart()
            showBottomSheetDialog()
        }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            showBottomSheetDialog()
        }
        findViewById<LinearLayoutCompat>(R.id.layout_goods_cart).setOnClickListener(OpenCartClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.layout_collect).setOnClickListener {
            vm.collectGoods()
        }
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeViewModel() {
        with(vm) {
            goods.observe(this@GoodsDetailActivity, Observer {
                // A null goods value is skipped. Otherwise the page and the sheet both get the
                // price prefixed with the ￥ sign, and the collect label and icon follow the
                // collect flag of the goods.
                it?.apply {
                    picsAdapter.setNewData(picList)
                    findViewById<TextView>(R.id.tv_goods_name).text = gname
                    findViewById<TextView>(R.id.tv_goods_desc).text = info
                    findViewById<TextView>(R.id.tv_price).text = "￥${currentPrice}"
                    findViewById<TextView>(R.id.tv_collect).text = collectCount.toString()
                    findViewById<TextView>(R.id.tv_order_count).text = sellnum.toString()
                    bottomGoodsPriceTv.text = "￥${currentPrice}"
                    ImageLoader.loadImage(bottomGoodsPicIv, pic)
                    if (collect) {
                        findViewById<TextView>(R.id.tv_collect_state).text =
                            "已收藏至我的收藏"
                        findViewById<AppCompatImageView>(R.id.iv_collect_state).setImageResource(
                            R.mipmap.ic_goods_collected
                        )
                    } else {
                        findViewById<TextView>(R.id.tv_collect_state).text =
                            "收藏至我的收藏"
                        findViewById<AppCompatImageView>(R.id.iv_collect_state).setImageResource(
                            R.mipmap.ic_goods_collect
                        )
                    }
                }
            })
            // Renders the same two collect states as the goods observer, but from its own Boolean.
            // A change to this value alone therefore switches the label and icon.
            collected.observe(this@GoodsDetailActivity, Observer {
                if (it) {
                    findViewById<TextView>(R.id.tv_collect_state).text = "已收藏至我的收藏"
                    findViewById<AppCompatImageView>(R.id.iv_collect_state).setImageResource(
                        R.mipmap.ic_goods_collected
                    )
                } else {
                    findViewById<TextView>(R.id.tv_collect_state).text = "收藏至我的收藏"
                    findViewById<AppCompatImageView>(R.id.iv_collect_state).setImageResource(
                        R.mipmap.ic_goods_collect
                    )
                }
            })
            goodsCount.observe(this@GoodsDetailActivity, Observer {
                // The count must be non-null, and each value replaces the number shown in the
                // sheet.
                bottomGoodsNumberTv.text = it!!.toString()
            })

            operation.observe(this@GoodsDetailActivity, Observer {
                // Any emitted value, whatever it holds, shows the same added-to-cart toast.
                ToastUtils.showShort("加入购物车成功")
            })
        }
    }

    fun showBottomSheetDialog() {
        bottomSheetDialog.show()
    }

    override fun initArgs(bundle: Bundle?) {
        // The bundle id is read first and the deep link second, so a goodsId from the link wins.
        // With no intent data, the early return keeps the bundle id. A missing or non-numeric
        // goodsId query throws inside the try, is printed, and also leaves the bundle id. For a
        // query of goodsId=12, the id becomes 12.
        bundle?.run { vm.goodsId = getInt(ParamKeys.goodsId) }
        try {
            LogUtils.d("scheme" + intent.data)
            val url = (intent.data ?: return)
            vm.goodsId = url.getQueryParameter("goodsId")!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
