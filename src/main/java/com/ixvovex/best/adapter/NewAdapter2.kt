package com.ixvovex.best.adapter

import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.data.NewBean
import com.ixvovex.best.viewbinder.InfoBinder
import com.ixvovex.best.viewbinder.showInfo

/**
 * 资讯列表
 */
class NewAdapter2(list: MutableList<NewBean>) : MultiTypeAdapter(list) {

    init {
        register(InfoBinder<NewBean> { showInfo(it.pic, it.title, it.text) })
    }

    fun setNewData(list: List<NewBean>) {
        items = list
        notifyDataSetChanged()
    }
}
