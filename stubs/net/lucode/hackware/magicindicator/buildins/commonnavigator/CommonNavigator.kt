// Stand-in for MagicIndicator's CommonNavigator, which no registry serves: it holds the adapter and the adjust
// mode (titles of equal width) for MagicIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class CommonNavigator(context: Context) {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
}
