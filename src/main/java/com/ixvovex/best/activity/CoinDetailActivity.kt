package com.ixvovex.best.activity

import com.ixvovex.best.R
import com.ixvovex.best.data.CoinBean
import com.ixvovex.best.viewbinder.showInfo
import com.ixvovex.model.base.BaseActivity

/**
 * 钱币详情
 */
class CoinDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.item_info

    override fun initData() {
        val data = intent.getSerializableExtra("data") as CoinBean
        window.decorView.showInfo(data.pic, data.name, data.description)
    }
}
