// Stand-in for MagicIndicator, which no registry serves.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MagicIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setNavigator(navigator: CommonNavigator) {
        val adapter = navigator.adapter!!
        val adjust = navigator.isAdjustMode
        for (i in 0 until adapter.getCount()) {
            val params = LayoutParams(if (adjust) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, if (adjust) 1f else 0f)
            // Title views become direct children here, while the library's indicator holds only
            // the navigator, which lays the titles out.
            addView(adapter.getTitleView(context, i) as View, params)
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) = (0 until childCount).forEach {
        (getChildAt(it) as CommonPagerTitleView).onPagerTitleChangeListener?.run {
            if (it == position) onSelected(it, childCount) else onDeselected(it, childCount)
        }
    }
}
