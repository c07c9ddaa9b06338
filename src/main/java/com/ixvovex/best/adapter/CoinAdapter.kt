package com.ixvovex.best.adapter

import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.activity.CoinDetailActivity
import com.ixvovex.best.data.CoinBean
import com.ixvovex.best.viewbinder.InfoBinder
import com.ixvovex.best.viewbinder.showInfo

/**
 * 钱币列表，点击进入详情
 */
class CoinAdapter(list: MutableList<CoinBean>) : MultiTypeAdapter(list) {

    init {
        register(InfoBinder<CoinBean> { coin ->
            showInfo(coin.pic, coin.name, coin.description)
            setOnClickListener { context.startActivity(Intent(context, CoinDetailActivity::class.java).putExtra("data", coin)) }
        })
    }

    fun setNewData(list: List<CoinBean>) {
        items = list
        notifyDataSetChanged()
    }
}
