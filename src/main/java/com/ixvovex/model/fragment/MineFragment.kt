/*
 * A tab page that shows only the fragment_mine layout, with no behaviour.
 */
package com.ixvovex.model.fragment

import com.ixvovex.best.R
import com.ixvovex.model.base.BaseFragment

class MineFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_mine
}
