/*
 * Two coin screens built on BaseActivity: a list fed by DataManager through CoinAdapter, and a
 * detail page that reads the CoinBean that a CoinAdapter row click sends as the "data" extra and
 * shows it in the item_info layout.
 */
package com.ixvovex.best.activity

import com.ixvovex.best.R
import com.ixvovex.best.adapter.*
import com.ixvovex.best.data.*
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.layout_list.*

class CoinActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = CoinAdapter(DataManager.getCoinList(this))
    }
}

class CoinDetailActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.item_info

    override fun initData() {
        val coin = intent.getSerializableExtra("data") as CoinBean
        window.decorView.showInfo(coin.pic, coin.name, coin.description)
    }
}
