/*
 * Application setup: MultiDex is installed as soon as the base context attaches, app routes are
 * registered in onCreate, and the startup-task hook launches CheckLoginLauncher in a new MainScope
 * coroutine after the base class's own startup tasks.
 */
package com.welvatro.hm_kajs

import android.content.Context
import androidx.multidex.MultiDex
import app.startup.CheckLoginLauncher
import com.yzq.common.router.AppRoutes
import com.yzq.lib_base.BaseApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class App : BaseApp() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppRoutes.register()
    }

    override fun launchStartupTasks() {
        super.launchStartupTasks()
        MainScope().launch {
            CheckLoginLauncher()
        }
    }
}
