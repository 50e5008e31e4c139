/*
 * Shows a paged list of user skills for one course, with a praise toggle on each row and a
 * separate entry for submitting the user's own skill. initArgs passes the course id to the view
 * model and stores the title that initWidget puts in the header. initData asks for the first page,
 * and each load-more callback advances page and asks again. Results arrive through skillsLiveData
 * at CourseSkillsLoadObserver, which receives this activity. The share icon and the my-skill
 * layout pass their clicks to shared listener objects.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.CourseSkillSubmitClickListener
import app.course.activity.listener.CourseSkillsLoadObserver
import app.course.activity.listener.ShareMenuClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.RespCourseSkills
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseSkillAdapter
import com.yzq.course_module.vm.view_model.CourseSkillsViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity

class CourseSkillsActivity : BaseMvvmActivity<CourseSkillsViewModel>(),
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Other classes can read the page but only this activity changes it. It begins at
     * getStartPage() and advances by getNextPage() whenever more rows are requested.
     */
    var page = getStartPage()
        private set

    /**
     * Set only in initArgs; without a bundle it stays unset, and initWidget throws when it reads
     * it.
     */
    lateinit var titile: String

    /**
     * The row last tapped; onItemChildClick assigns it before it is read.
     */
    lateinit var operationItem: RespCourseSkills.Userskill

    //Adapter
    val courseSkillAdapter = CourseSkillAdapter(R.layout.item_course_skill_layout, mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.activity_course_skill
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            // A missing course id or title throws NullPointerException because of !!.
            viewModel.setSkillType(bundle.getString(ParamKeys.courseId)!!)
            titile = bundle.getString("courseTitle")!!
        }
    }

    override fun observeViewModel() {
        getViewModel().skillsLiveData.observe(this, CourseSkillsLoadObserver(this))
    }

    override fun initData() {
        super.initData()
        getViewModel().fetchSkills()
    }

    override fun initWidget() {

        // Needs titile, so initArgs must have run with a bundle first.
        initHeader(findViewById(R.id.iv_back), findViewById(R.id.tv_title), titile)
        findViewById<RecyclerView>(R.id.recy).init()
        findViewById<RecyclerView>(R.id.recy).adapter = courseSkillAdapter
        courseSkillAdapter.setOnLoadMoreListener(this, findViewById(R.id.recy))
        courseSkillAdapter.setOnItemChildClickListener(this)

        findViewById<AppCompatImageView>(R.id.iv_share).setOnClickListener(ShareMenuClickListener)

        // The submit listener is given this activity, so it can act on the screen that holds it.
        findViewById<ConstraintLayout>(R.id.layout_my_skill).setOnClickListener(CourseSkillSubmitClickListener(this))

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val item = courseSkillAdapter.data[position]
        // The cast throws if the adapter holds anything other than a Userskill at this position.
        operationItem = item as RespCourseSkills.Userskill
        when (view.id) {
            R.id.layout_praise -> {

                // Flip first, then adjust the count to match: a row with status false and count 2
                // becomes true and 3 and calls addPraise with skid, and the reverse calls
                // cancelPraise.
                operationItem.praiseStatus = !operationItem.praiseStatus
                if (operationItem.praiseStatus) {
                    operationItem.praiseCount += 1

                    getViewModel().addPraise("2", operationItem.skid)
                } else {
                    operationItem.praiseCount -= 1

                    getViewModel().cancelPraise("2", operationItem.skid)
                }

                // Only the changed row is rebound.
                courseSkillAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onLoadMoreRequested() {
        // The page moves forward before the fetch begins.
        page = getNextPage()
        getViewModel().fetchSkills()
    }

    override fun getViewModelClass(): Class<CourseSkillsViewModel> {
        return CourseSkillsViewModel::class.java
    }
    
}
