/*
 * Base for screens: most hooks come in several names that are all called in turn, so a subclass
 * overrides whichever it uses and the rest stay empty. Every argument hook receives the launch
 * intent's extras, which are null when there are none. The screen is on the event bus from
 * onCreate until onDestroy, and the two dialogs are built only on first use.
 */
package com.yzq.lib_base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.event.EventBus
import app.core.event.EventMessage
import app.ui.listener2.BackClickListener
import app.ui.listener2.ConfirmDialogProvider
import app.ui.listener2.LoadingDialogProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The base of every screen. onCreate runs the hooks in this order: router injection, event-bus
 * registration, [beforeContent], the argument hooks, setContentView, the data hooks, the widget
 * hooks, [afterWidgets], [loadData], and [startDelayedInit] once the first frame is laid out.
 * Subclasses override one name of each hook.
 */
abstract class BaseActivity : AppCompatActivity() {

    val loadingDialog by lazy(LoadingDialogProvider(this))

    val confirmDialog by lazy(ConfirmDialogProvider(this))

    /**
     * The default 0 goes straight to setContentView, so every concrete screen must override this
     * or getContentLayoutId.
     */
    open fun getLayoutId(): Int = 0

    open fun getContentLayoutId(): Int = getLayoutId()

    open fun initArgs(extras: Bundle?) {}

    open fun initParams(bundle: Bundle?) {}

    open fun handleIntentArgs(bundle: Bundle?) {}

    open fun restoreCarts(bundle: Bundle?) {}

    open fun initData(bundle: Bundle?) {}

    open fun initData() {}

    open fun parseArguments() {}

    open fun initWidget() {}

    open fun initView() {}

    open fun initViews() {}

    open fun loadData() {}

    open fun startDelayedInit() {}

    open fun onEventMainThread(eventMsg: EventMessage) {}

    protected open fun beforeContent() {}

    protected open fun afterWidgets() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects routed arguments first, so the argument hooks and initData already see them.
        ARouter.getInstance().inject(this)
        EventBus.register(this)
        beforeContent()
        val extras = intent.extras
        initArgs(extras)
        initParams(extras)
        handleIntentArgs(extras)
        restoreCarts(extras)
        initData(extras)
        setContentView(getContentLayoutId())
        initData()
        parseArguments()
        initWidget()
        initView()
        initViews()
        afterWidgets()
        loadData()
        // Posted to the decor view, so it runs after the first layout pass; it is skipped if the
        // screen was finished meanwhile, e.g. by loadData.
        window.decorView.post { if (!isFinishing) startDelayedInit() }
    }

    fun initToolbar(back: AppCompatImageView, title: AppCompatTextView, text: String) {
        title.text = text
        back.setOnClickListener(BackClickListener(this))
    }

    fun initHeader(back: AppCompatImageView, title: AppCompatTextView, text: String) = initToolbar(back, title, text)

    fun initBase() {}

    override fun onDestroy() {
        // Pairs with the registration in onCreate, done before the superclass tears down.
        EventBus.unregister(this)
        super.onDestroy()
    }
}
