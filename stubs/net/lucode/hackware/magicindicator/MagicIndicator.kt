// Stand-in for the MagicIndicator library, which no registry serves: the titles in a row, the selected one marked.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MagicIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setNavigator(navigator: CommonNavigator) {
        val adapter = navigator.adapter!!
        for (i in 0 until adapter.getCount()) {
            val params = if (navigator.isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            addView(adapter.getTitleView(context, i) as View, params)
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            val title = getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, childCount) else title.onDeselected(i, childCount)
        }
    }
}
