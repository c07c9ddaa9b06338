package com.ixvovex.best.activity

import com.ixvovex.best.R
import com.ixvovex.best.adapter.CoinAdapter
import com.ixvovex.best.adapter.showInfo
import com.ixvovex.best.data.CoinBean
import com.ixvovex.best.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.layout_list.*

/** 全部钱币 */
class CoinActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = CoinAdapter(DataManager.getCoinList(this).toMutableList())
    }
}

/** 钱币详情 */
class CoinDetailActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.item_info

    override fun initData() {
        val data = intent.getSerializableExtra("data") as CoinBean
        window.decorView.showInfo(data.pic, data.name, data.description)
    }
}
