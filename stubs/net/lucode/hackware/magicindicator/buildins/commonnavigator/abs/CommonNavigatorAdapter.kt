// Stand-in for MagicIndicator's navigator types.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?
}

/**
 * Empty here; the library's declares the selection callbacks.
 */
interface IPagerTitleView

interface IPagerIndicator
