/*
 * Template bases for screens: a subclass names its layout and overrides only the hooks it needs.
 * Activities set the layout, then run initView, initData, initLiveDataBus and setListener in that
 * order inside onCreate. Fragments inflate in onCreateView and run initView, initData and
 * setListener in onViewCreated, so the views already exist in every hook.
 */
package com.ixvovex.model.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        initLiveDataBus()
        setListener()
    }

    open fun initView() {}
    open fun initData() {}
    open fun initLiveDataBus() {}
    open fun setListener() {}
}

abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        setListener()
    }

    open fun initView() {}
    open fun initData() {}
    open fun setListener() {}
}
