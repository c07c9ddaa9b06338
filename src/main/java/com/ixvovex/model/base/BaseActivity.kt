package com.ixvovex.model.base

import android.os.Bundle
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
