/*
 * Builds the memorial hall home list, a RecyclerView whose header is a looping banner pager and
 * whose items wrap into rows through a flexbox layout manager. loadData asks MemorialHallViewModel
 * to load the hall. observeData passes the banner and item LiveData to observers that are given
 * this activity. showVipDialog opens a confirm dialog whose positive button runs VipClickHandler.
 */
package com.yzq.module_guolin.ui.activity

import android.view.LayoutInflater
import ui.banner.BannerViewHolder
import app.dialog.DialogFactory
import app.listener.AdapterFactory
import app.listener.MemorialHallBannerListener
import app.listener.MemorialHallBannersObserver
import app.listener.MemorialHallCloseListener
import app.listener.MemorialHallListObserver
import app.listener.VipClickHandler
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.yzq.common.data.Banner
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_guolin.R
import com.yzq.module_guolin.adapter.MemorialHallMainListAdapter
import com.yzq.module_guolin.ui.view.CustomFlexboxLayoutManager
import com.yzq.module_guolin.viewmodel.MemorialHallViewModel
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.activity_memorial_hall_main_list.*

/**
 * des::纪念馆首页
 * */
class MemorialHallMainListActivity : BaseMvvmActivity<MemorialHallViewModel>() {
    val adapter = MemorialHallMainListAdapter(arrayListOf())

    // Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var bannerPager: BannerViewPager<Banner, BannerViewHolder>

    override fun getLayoutId(): Int = R.layout.activity_memorial_hall_main_list

    override fun initView() {
        super.initView()
        iv_back.setOnClickListener(MemorialHallCloseListener(this))

        // Inflated without a parent, so layout_ attributes on the header's root view are not
        // applied here; the adapter adds it as its header further down.
        val header =
            LayoutInflater.from(this).inflate(R.layout.header_banner, null, false)
        bannerPager = header.findViewById(R.id.banner_view_pager)
        bannerPager.apply {
            setHolderCreator(AdapterFactory).setCanLoop(true)
            setOnPageClickListener(MemorialHallBannerListener(this@MemorialHallMainListActivity))
        }

        val manager = CustomFlexboxLayoutManager(this)
        // Layout options of the flexbox manager
        manager.run {
            // Items run left to right, wrap onto a new line when a row is full, start at the left
            // edge and stretch to the height of their row.
            setAlignItems(AlignItems.STRETCH)
            setFlexDirection(FlexDirection.ROW)
            setJustifyContent(JustifyContent.FLEX_START)
            setFlexWrap(FlexWrap.WRAP)
        }

        // Gives the adapter a reference to this activity before recy is attached to it.
        adapter.activity = this
        adapter.addHeaderView(header)
        recy.adapter = adapter
        recy.layoutManager = manager
        recy.isNestedScrollingEnabled = false
    }

    fun showVipDialog() {
        // Passes a title, a message and the confirm button text; VipClickHandler runs when that
        // button is pressed.
        DialogFactory.show(
                this,
                "开通VIP",
                "开通VIP或购买观看时段后观看完整内容。",
                "确定",
                positiveAction = VipClickHandler(this)
        )
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadHall()
    }

    override fun getViewModelClass(): Class<MemorialHallViewModel> = MemorialHallViewModel::class.java

    override fun observeData() {
        viewModel.bannerLiveData.observe(this, MemorialHallBannersObserver(this))
        viewModel.itemsLiveData.observe(
            this,
            MemorialHallListObserver(this)
        )

    }
}
