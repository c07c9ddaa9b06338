package com.ixvovex.best.fragment

import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.R
import com.ixvovex.best.data.HomeTopItem
import com.ixvovex.best.viewbinder.HomeTopViewBinder
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.layout_list.*

/**
 * 首页
 */
class FirstFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = MultiTypeAdapter(listOf(HomeTopItem())).apply { register(HomeTopViewBinder()) }
    }
}
