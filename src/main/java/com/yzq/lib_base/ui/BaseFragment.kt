/*
 * Base for fragments: the view is inflated from getLayoutId into rootView, and the fragment is on
 * the event bus only while that view exists, from onViewCreated to onDestroyView. initListener and
 * initListeners are both called, so either name can be overridden.
 */
package com.yzq.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.event.EventBus
import app.core.event.EventMessage

/**
 * The base of every tab and page. Once its view exists it runs [beforeInit], [initData],
 * [initView], the listener hooks, [afterInit] and [loadData], in that order.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun loadData() {}

    open fun onEventMainThread(msg: EventMessage) {}

    protected open fun beforeInit() {}

    protected open fun afterInit() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
        beforeInit()
        initData()
        initView()
        initListener()
        initListeners()
        afterInit()
        loadData()
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }
}
