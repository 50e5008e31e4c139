/*
 * Home screen holding three tabs (course, shop, member) whose fragments live in MainViewModel and
 * are swapped by showing one and hiding the rest. A separate UpdateAppViewModel is created and
 * registered before the base setup, and its update info goes to UpdateObserver. Three seconds
 * after delayed init, StoragePermissionRequester runs. The back key needs two presses within two
 * seconds to exit.
 */
package com.welvatro.hm_kajs.activity

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.common.NavHelper
import app.settings.UserPrefs
import app.rx.RxAutoDispose
import app.startup.callback.StoragePermissionRequester
import app.startup.callback.UpdateObserver
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem as TabItem
import com.blankj.utilcode.util.BarUtils
import com.welvatro.hm_kajs.R
import com.welvatro.hm_kajs.view_model.MainViewModel
import com.yzq.common.view_model.UpdateAppViewModel
import com.yzq.lib_base.BaseApp
import com.yzq.lib_base.ui.BaseFragment
import com.yzq.lib_base.ui.BaseMvvmActivity
import io.reactivex.Observable as EventStream
import java.util.concurrent.TimeUnit

class MainActivity : BaseMvvmActivity<MainViewModel>(), BottomNavigationBar.OnTabSelectedListener {

    /**
     * Must be assigned in initUpdateAppViewModel before observeViewModel reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var updateAppViewModel: UpdateAppViewModel
    /**
     * Index of the tab actually showing; it is what the bar is put back to when the member tab is
     * refused.
     */
    private var currentTabIndex = 0
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private var lastBackPressTime = 0L

    override fun initUpdateAppViewModel() {
        updateAppViewModel = ViewModelProviders.of(this).get(UpdateAppViewModel::class.java)
        // Registration happens before the base implementation runs, so that implementation already
        // sees this view model.
        registerViewModel(updateAppViewModel)
        super.initUpdateAppViewModel()
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun observeViewModel() {
        updateAppViewModel.updateInfo.observe(
            this,
            UpdateObserver(this)
        )
    }

    override fun startDelayedInit() {
        super.startDelayedInit()
        RxAutoDispose.autoDispose(
            EventStream.timer(3L, TimeUnit.SECONDS),
            this
        ).subscribe(StoragePermissionRequester(this))
    }

    override fun onBackPressed() {
        // Example: presses at 10000 and 11500 ms exit the app; presses at 10000 and 12500 ms show
        // the toast again and reset the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            BaseApp.instance.exitApp()
        }
    }

    override fun initWidget() {
        // Alpha 0 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        val bottomNavigationBar = findViewById<BottomNavigationBar>(R.id.bottom_nav_bar)
        val courseItem = TabItem(R.drawable.tab_course_checked, "课程").apply {
            setInactiveIconResource(R.drawable.tab_course_normal)
        }
        val shopItem = TabItem(R.drawable.tab_shop_checked, "商城").apply {
            setInactiveIconResource(R.drawable.tab_shop_normal)
        }
        val memberItem = TabItem(R.drawable.tab_member_checked, "会员").apply {
            setInactiveIconResource(R.drawable.tab_member_normal)
        }
        bottomNavigationBar.addItem(courseItem)
            .addItem(shopItem)
            .addItem(memberItem)
            .initialise()
        bottomNavigationBar.setTabSelectedListener(this)
        // The course fragment shows first, matching the initial currentTabIndex of 0.
        switchFragment(viewModel.courseFragment)
    }

    // Tab selected; the member tab requires a logged-in user
    override fun onTabSelected(position: Int) {
        when (position) {
            0 -> {
                switchFragment(viewModel.courseFragment)
                currentTabIndex = position
            }

            1 -> {
                switchFragment(viewModel.shopFragment)
                currentTabIndex = position
            }

            2 -> {
                if (UserPrefs.islogin) {
                    switchFragment(viewModel.memberFragment)
                    currentTabIndex = position
                } else {
                    // Without this the bar would highlight the member tab while another fragment
                    // is still on screen.
                    findViewById<BottomNavigationBar>(R.id.bottom_nav_bar).selectTab(currentTabIndex)
                    NavHelper.navigate(this@MainActivity, "/member/login")
                }
            }
        }
    }

    override fun onTabUnselected(position: Int) {}

    override fun onTabReselected(position: Int) {}

    fun switchFragment(target: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment is added to the container only once; later switches just show or hide it.
        if (!target.isAdded) {
            transaction.add(R.id.fragment_container, target)
        }
        val fragments = viewModel.fragments
        // The view model's list records every fragment ever shown, so each switch can hide all the
        // others.
        if (!fragments.contains(target)) {
            fragments.add(target)
        }
        for (fragment in fragments) {
            if (target != fragment) {
                transaction.hide(fragment)
            }
        }
        // Hides and show run in one transaction, so only the target is visible after commit.
        transaction.show(target).commit()
    }

    override fun getLayoutId() = R.layout.activity_main
}
