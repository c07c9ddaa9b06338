/*
 * Thin Glide wrapper bound to one ImageView, so each load follows that view's lifecycle; the
 * second variant shows a grey placeholder while the image loads.
 */
package com.ixvovex.model.util.image

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader(private val imageView: ImageView) {
    fun loadImage(url: String?) = Glide.with(imageView).load(url).into(imageView)

    fun loadImageForColorPlaceholder(url: String?) =
        Glide.with(imageView).load(url).placeholder(android.R.color.darker_gray).into(imageView)

    companion object {
        fun create(imageView: ImageView) = GlideImageLoader(imageView)
    }
}
