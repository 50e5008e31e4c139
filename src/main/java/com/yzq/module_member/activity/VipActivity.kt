/*
 * VIP purchase screen. initData loads the user info and the VIP list, and their results reach
 * observers that hold this activity. Tapping a plan stores it in selectedVip and opens a
 * bottom-sheet dialog that offers two payment methods. Tapping a method calls UserViewModel.pay
 * with the stored plan and that method, then closes the dialog. PayOrderObserver receives the
 * payment order result. onItemClick serves both lists and tells them apart by adapter type.
 */
package com.yzq.module_member.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.initRecyclerView
import app.grid.GridItem
import app.member.listener.PayOrderObserver
import app.member.listener.UserInfoObserver
import app.member.listener.VipListObserver
import com.blankj.utilcode.util.BarUtils
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.yzq.common.data.member.response.RespVipList
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_materialdialog.adapter.DialogGridItemAdapter
import com.yzq.module_member.R
import com.yzq.module_member.adapter.VipAdapter
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * Description: vip
 */
class VipActivity : BaseMvvmActivity<UserViewModel>(), BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId() = R.layout.activity_vip

    override fun initData() {
        super.initData()
        viewModel.fetchUserInfo()
        viewModel.refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatch is by adapter class: VipAdapter rows pick a plan, DialogGridItemAdapter cells
        // pick a payment method, and clicks from any other adapter are ignored.
        when (adapter) {
            is VipAdapter -> {
                selectedVip = vipAdapter.data[position]
                bottomPayDialog.show()
            }
            is DialogGridItemAdapter -> {
                // selectedVip is lateinit, but the payment grid lives inside bottomPayDialog,
                // which is shown here only after a plan click has set selectedVip.
                val payMethodItem = payAdapter.data[position]
                viewModel.pay(selectedVip, payMethodItem)
                bottomPayDialog.cancel()
            }
        }
    }

    internal val vipAdapter = VipAdapter(R.layout.item_vip_layout, arrayListOf())
    private lateinit var bottomPayDialog: MaterialDialog
    private lateinit var selectedVip: RespVipList.Vipinfo
    override fun initView() {
        super.initView()
        // argb(0, 0, 0, 0) is fully transparent, so the page background shows under the status
        // bar.
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        // Adds a top margin equal to the status bar height so the header is not drawn beneath the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<ConstraintLayout>(R.id.layout_header))
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "开通VIP")
        findViewById<RecyclerView>(R.id.recy).initRecyclerView(withDivider = false)
        val recy = findViewById<RecyclerView>(R.id.recy)
        recy.adapter = vipAdapter
        vipAdapter.setOnItemClickListener(this)
        // Builds the dialog now, so bottomPayDialog and payAdapter are assigned before any click
        // can reach onItemClick.
        setupPayDialog()
    }

    private lateinit var payAdapter: DialogGridItemAdapter
    private fun setupPayDialog() {
        // WRAP_CONTENT sizes the bottom sheet to fit its grid content.
        bottomPayDialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customView(R.layout.layout_grid)
            cornerRadius(6F)
        }
        bottomPayDialog.getCustomView().apply {
            val recy = findViewById<RecyclerView>(R.id.recy_grid)
            val manager = FlexboxLayoutManager(this@VipActivity)
            // SPACE_AROUND spreads the two payment cells across the row with equal space around
            // each.
            manager.justifyContent = JustifyContent.SPACE_AROUND
            manager.alignItems = AlignItems.CENTER
            recy.layoutManager = manager
            payAdapter = DialogGridItemAdapter(R.layout.item_grid_layout, arrayListOf(
                GridItem(R.drawable.ic_wechat_firend, "微信"),
                GridItem(R.drawable.ic_alipay, "支付宝")
            ))
            recy.adapter = payAdapter
            payAdapter.setOnItemClickListener(this@VipActivity)
        }
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeLiveData() {
        with(viewModel) {
            vipListLiveData.observe(this@VipActivity, VipListObserver(this@VipActivity))
            userInfoLiveData.observe(this@VipActivity, UserInfoObserver(this@VipActivity))
            // Within with(viewModel) a bare this is UserViewModel, so PayOrderObserver gets the
            // view model first and the activity second.
            aliPayInfoLiveData.observe(this@VipActivity, PayOrderObserver(this, this@VipActivity))
        }
    }

}
