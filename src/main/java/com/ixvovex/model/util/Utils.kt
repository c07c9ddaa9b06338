/*
 * LiveDataBus keeps one MutableLiveData per key for the whole process, creating it on first
 * request; the Class argument only fixes T. ViewPager2Helper forwards each selected page to the
 * indicator, and ScreenUtil reads the screen width and writes a view's layout-params height.
 */
package com.ixvovex.model.util

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<*>>()

    fun get() = this

    fun <T> with(key: String, type: Class<T>) = bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
}

object ViewPager2Helper {
    fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) =
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
        })
}

object ScreenUtil {
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    fun setViewHeight(view: View, height: Int) = view.layoutParams.run { this.height = height }
}
