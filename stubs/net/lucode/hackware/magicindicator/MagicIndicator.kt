// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: it lays the
// navigator's title views out in a row and tells each one whether it is the selected page.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MagicIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setNavigator(navigator: CommonNavigator) {
        removeAllViews()
        val adapter = navigator.adapter!!
        for (i in 0 until adapter.getCount()) {
            val width = if (navigator.isAdjustMode) 0 else LayoutParams.WRAP_CONTENT
            val params = LayoutParams(width, LayoutParams.MATCH_PARENT, if (navigator.isAdjustMode) 1f else 0f)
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
