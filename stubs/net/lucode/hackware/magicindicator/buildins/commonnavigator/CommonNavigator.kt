// Stand-in for MagicIndicator's CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class CommonNavigator(context: Context) {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
}
