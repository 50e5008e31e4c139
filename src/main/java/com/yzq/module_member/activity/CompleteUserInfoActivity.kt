/*
 * Lets the user view and complete their profile. initData asks UserViewModel for the user info.
 * observeViewModel registers observers for the user info, the avatar compression result, the
 * avatar upload and the operation result, and each observer is constructed with this activity.
 * initWidget builds the city picker and gives each editable row a click listener holding this
 * activity. showUserInfo fills the rows from a user object and then broadcasts a changeUserInfo
 * event.
 */
package com.yzq.module_member.activity

import android.text.TextUtils
import androidx.appcompat.widget.LinearLayoutCompat
import app.core.event.EventBus
import app.core.event.EventMessage
import app.image.ImageLoader
import app.member.listener.AvatarCompleteClickListener
import app.member.listener.AvatarUploadObserver
import app.member.listener.BirthdayPickerClickListener
import app.member.listener.CityPickerClickListener
import app.member.listener.DiseaseClickListener
import app.member.listener.DiseaseTimeClickListener
import app.member.listener.NickNameClickListener
import app.member.listener.CompressedAvatarObserver
import app.member.listener.RefreshObserver
import app.member.listener.CompleteUserInfoObserver
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.data.member.response.RespUserInfo
import com.yzq.common.view_model.CompressImgViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 完善个人信息页面
 */
class CompleteUserInfoActivity : BaseMvvmActivity<UserViewModel>() {
    /**
     * Assigned in initWidget; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var cityPicker: JDCityPicker
    /**
     * Created with its constructor rather than taken from a ViewModelProvider, so its lifetime is
     * that of this activity object.
     */
    val compressImgViewModel: CompressImgViewModel = CompressImgViewModel()

    override fun getContentLayoutId(): Int = R.layout.activity_complete_user_info

    override fun initData() {
        getViewModel().fetchUserInfo()
    }

    override fun initWidget() {
        cityPicker = JDCityPicker()
        // Inside apply, this is the new config. The picker is initialised with the activity first
        // and only then given the config whose showType is PRO_CITY_DIS.
        JDCityConfig.Builder().build().apply {
            showType = JDCityConfig.ShowType.PRO_CITY_DIS
            cityPicker.init(this@CompleteUserInfoActivity)
            cityPicker.setConfig(this)
        }

        initToolbar(
            findViewById(R.id.iv_back),
            findViewById(R.id.tv_title),
            "个人信息"
        )

        findViewById<LinearLayoutCompat>(R.id.layout_user_icon)
            .setOnClickListener(AvatarCompleteClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_real_name)
            .setOnClickListener(NickNameClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_illness)
            .setOnClickListener(DiseaseClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_illness_date)
            .setOnClickListener(DiseaseTimeClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_area)
            .setOnClickListener(CityPickerClickListener(this))

        findViewById<HorizontalTextView>(R.id.htv_birthday)
            .setOnClickListener(BirthdayPickerClickListener(this))
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeViewModel() {
        // The local extension makes the view model the receiver, so the LiveData names resolve on
        // it. Because plain this would be the view model, this@CompleteUserInfoActivity is passed
        // as the lifecycle owner for every observer.
        fun UserViewModel.observeData() {
            userInfoLiveData.observe(
                this@CompleteUserInfoActivity, CompleteUserInfoObserver(
                    this@CompleteUserInfoActivity
                )
            )

            // compressImgViewModel belongs to the activity, not UserViewModel. It is reached here
            // through the enclosing class, and its result goes to CompressedAvatarObserver.
            compressImgViewModel.resultLiveData.observe(
                this@CompleteUserInfoActivity,
                CompressedAvatarObserver(this@CompleteUserInfoActivity)
            )


            uploadIconLiveData.observe(
                this@CompleteUserInfoActivity, AvatarUploadObserver(
                    this@CompleteUserInfoActivity
                )
            )


            operationResultLiveData.observe(
                this@CompleteUserInfoActivity, RefreshObserver(
                    this@CompleteUserInfoActivity
                )
            )
        }

        // Calling the local function registers all four observers in one step.
        getViewModel().observeData()
    }

    /**
     * Posts an EventMessage whose only set field is the tag changeUserInfo.
     */
    fun postUserInfoChange() {
        val message = EventMessage()
        message.tag = "changeUserInfo"
        EventBus.post(message)
    }

    /**
     * TextUtils.isEmpty is true for null as well as for an empty string, so a missing field leaves
     * that row's previous content in place. For example, a user whose birthday is empty keeps
     * whatever the birthday row already showed. The event is posted whichever fields were set,
     * even if none were.
     */
    fun showUserInfo(user: RespUserInfo.User) {
        if (!TextUtils.isEmpty(user.avatar)) {
            val icon: RoundedImageView = findViewById(R.id.iv_user_icon)
            ImageLoader.loadImage(icon, user.avatar)
        }
        if (!TextUtils.isEmpty(user.nickname)) {
            findViewById<HorizontalTextView>(R.id.htv_real_name).run {
                setContent(user.nickname)
            }
        }
        if (!TextUtils.isEmpty(user.disease)) {
            findViewById<HorizontalTextView>(R.id.htv_illness).run {
                setContent(user.disease)
            }
        }
        if (!TextUtils.isEmpty(user.diseasetime)) {
            findViewById<HorizontalTextView>(R.id.htv_illness_date).run {
                setContent(user.diseasetime)
            }
        }
        if (!TextUtils.isEmpty(user.birthday)) {
            findViewById<HorizontalTextView>(R.id.htv_birthday).run {
                setContent(user.birthday)
            }
        }
        if (!TextUtils.isEmpty(user.area)) {
            findViewById<HorizontalTextView>(R.id.htv_area).run {
                setContent(user.area)
            }
        }

        postUserInfoChange()
    }
}
