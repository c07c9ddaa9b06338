// Stand-in for MagicIndicator's CommonNavigator, which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class CommonNavigator(context: Context) {
    /** Titles of equal width */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
}
