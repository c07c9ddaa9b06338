/*
 * Shows the coin list from DataManager in a RecyclerView and reloads it from the asset on
 * pull-to-refresh. Both initData and the refresh listener replace the adapter's data as a whole,
 * and initView starts an automatic refresh on first entry.
 */
package com.ixvovex.best.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.best.R
import com.ixvovex.best.adapter.CoinAdapter
import com.ixvovex.best.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_third.*

/**
 * description: 币种
 */
class ThirdFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_third
    }

    private var mAdapter: CoinAdapter = CoinAdapter(mutableListOf())

    override fun initView() {
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        //第一次进入触发自动刷新
        mRefreshLayout.autoRefresh()
    }

    override fun initData() {
        mAdapter.setNewData(DataManager.getCoinList(requireContext()))
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener {
            mAdapter.setNewData(DataManager.getCoinList(requireContext()))

            // Loading is synchronous, so the refresh indicator is stopped right after the data
            // swap.
            mRefreshLayout.finishRefresh()
        }
    }
}
