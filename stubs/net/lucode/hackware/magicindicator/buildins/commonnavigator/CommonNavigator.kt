// Stand-in for MagicIndicator's CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Not a View here, unlike the library's navigator.
 */
class CommonNavigator(context: android.content.Context) {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
}
