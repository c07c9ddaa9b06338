/*
 * Generic list adapter: one binder inflates item_info for every item and runs the constructor's
 * lambda on the row view, and showInfo fills that layout's image, title and text. CoinAdapter also
 * makes each row open the coin's detail screen, passing the coin as the "data" extra, while
 * NewAdapter2 only displays news.
 */
package com.ixvovex.best.adapter

import android.content.Intent
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.R
import com.ixvovex.best.activity.CoinDetailActivity
import com.ixvovex.best.data.*
import com.ixvovex.best.viewbinder.*
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.item_info.view.*

open class InfoAdapter<T : Any>(list: List<T>, bind: View.(T) -> Unit) : MultiTypeAdapter(list) {
    init {
        // Registered under Any, so this one binder serves items of whatever class T is.
        register(Any::class.java, object : BaseLayoutBinder<Any>(R.layout.item_info) {
            override fun onBindViewHolder(holder: BaseViewHolder<Any>, item: Any) = holder.itemView.bind(item as T)
        })
    }

    fun setNewData(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }
}

fun View.showInfo(pic: String?, title: String?, text: String?) {
    GlideImageLoader.create(ivPic).loadImage(pic)
    tvTitle.text = title
    tvText.text = text
}

class CoinAdapter(list: List<CoinBean>) : InfoAdapter<CoinBean>(list, { coin ->
    showInfo(coin.pic, coin.name, coin.description)
    setOnClickListener { context.startActivity(Intent(context, CoinDetailActivity::class.java).putExtra("data", coin)) }
})

class NewAdapter2(list: List<NewBean>) : InfoAdapter<NewBean>(list, { showInfo(it.pic, it.title, it.text) })
