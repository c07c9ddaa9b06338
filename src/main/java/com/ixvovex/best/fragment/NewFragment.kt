package com.ixvovex.best.fragment

import com.ixvovex.best.R
import com.ixvovex.best.adapter.NewAdapter2
import com.ixvovex.best.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.layout_list.*

/**
 * 钱币百科
 */
class NewFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = NewAdapter2(DataManager.getNewList(requireContext()).toMutableList())
    }
}
