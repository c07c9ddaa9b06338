package com.ixvovex.best.viewbinder

import android.view.View
import com.ixvovex.best.R
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.item_info.view.*

/**
 * 图片、标题、正文的条目（item_info）
 */
class InfoBinder<T>(private val bind: View.(T) -> Unit) : BaseLayoutBinder<T>(R.layout.item_info) {

    override fun onBindViewHolder(holder: BaseViewHolder<T>, item: T) = holder.itemView.bind(item)
}

fun View.showInfo(pic: String?, title: String?, text: String?) {
    GlideImageLoader.create(ivPic).loadImage(pic)
    tvTitle.text = title
    tvText.text = text
}
