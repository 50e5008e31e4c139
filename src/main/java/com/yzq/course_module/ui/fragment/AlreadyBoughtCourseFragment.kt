/*
 * Lists VIP entries. initData requests the list, and an observer holding this fragment receives
 * the LiveData result; it can reach the public adapter. Tapping a row either starts payment
 * through the view model or shows a toast, depending on the entry's status.
 */
package com.yzq.course_module.ui.fragment

import android.view.View
import app.course.fragment.listener.AlreadyBoughtVipObserver
import app.common.init
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.member.response.RespVipList
import com.yzq.course_module.R
import com.yzq.course_module.adapter.VipAdapter
import com.yzq.course_module.vm.view_model.AlreadyBoughtCourseViewModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import kotlinx.android.synthetic.main.already_bought_course_fragment.*

/** 已购课程 */
class AlreadyBoughtCourseFragment : BaseMvvmFragment<AlreadyBoughtCourseViewModel>(),
    BaseQuickAdapter.OnItemClickListener {

    // Public and created with an empty mutable list, so code outside the fragment can reach and
    // fill its rows.
    val adapter = VipAdapter(R.layout.item_vip_layout, mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.already_bought_course_fragment
    }

    override fun initData() {
        super.initData()
        viewModel.fetchVipList()
    }

    override fun initView() {
        super.initView()
        recy.init(withDivider = false)
        recy.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun getViewModelClass() = AlreadyBoughtCourseViewModel::class.java

    override fun observeData() {
        viewModel.vipListLiveData.observe(this, AlreadyBoughtVipObserver(this))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter, not the parameter, and casts the row to Vipinfo.
        // A row of any other type would throw ClassCastException.
        val vipinfo = this.adapter.data[position] as RespVipList.Vipinfo
        // Only status 0 starts payment. Any other value, for example 1, counts as already opened
        // and just shows a toast with the title.
        if (vipinfo.status == 0) {
            viewModel.payForVip(vipinfo)
        } else {
            ToastUtils.showShort("您已开通 ${vipinfo.title} VIP")
        }
    }

    companion object {
        fun newInstance() = AlreadyBoughtCourseFragment()
    }
}
