/*
 * Builds a five-tab home screen: a ViewPager2 holds one fragment per tab, and a MagicIndicator bar
 * at the bottom shows an icon and a title for each tab. Tabs are matched by index. Entry i of
 * mTitleList, mTabNormal, mTabSelect and mFragmentList all belong to page i. Tapping a tab, a
 * LiveDataBus event or the add button each switch pages with setCurrentItem and no scroll
 * animation, so swiping is never used.
 */
package com.ixvovex.best.activity

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.best.R
import com.ixvovex.best.fragment.FirstFragment
import com.ixvovex.best.fragment.MeetFragment
import com.ixvovex.best.fragment.NewFragment
import com.ixvovex.best.fragment.ThirdFragment
import com.ixvovex.best.view.EditDialog
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import com.ixvovex.model.util.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 主界面
 */
class MainActivity : BaseActivity() {
    /**
     * FragmentList
     */
    lateinit var mFragmentList: ArrayList<BaseFragment>

    /**
     * Adapter
     */
    private lateinit var mAdapter: FragmentStateAdapter

    /**
     * Title
     */
    private val mTitleList = listOf("首页", "钱币百科", "交流会", "古币图鉴", "我的")

    /**
     * TabNormalRes
     */
    val mTabNormal = listOf(R.mipmap.tab11, R.mipmap.tab22, R.mipmap.tab55, R.mipmap.tab33, R.mipmap.tab44)

    /**
     * TabSelectRes
     */
    val mTabSelect = listOf(R.mipmap.tab1, R.mipmap.tab2, R.mipmap.tab5, R.mipmap.tab3, R.mipmap.tab4)

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).init()

        //初始化Adapter
        mAdapter = object : FragmentStateAdapter(this) {
            // The count is read when the adapter is attached, so mFragmentList must be set before
            // mViewPager2.adapter is assigned, or the lateinit access throws.
            override fun getItemCount(): Int = mFragmentList.size

            // Returns the instance already stored at that index and does not create a new
            // fragment.
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }

        //初始化Fragment
        mFragmentList = arrayListOf(
            FirstFragment(),
            NewFragment(),
            MeetFragment(),
            ThirdFragment(),
            MineFragment()
        )
        //初始化ViewPager2
        mViewPager2.adapter = mAdapter

        //设置ViewPager2不可滑动
        mViewPager2.isUserInputEnabled = false
        //设置ViewPager2保留页数
        mViewPager2.offscreenPageLimit = 4

        //初始化导航栏
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        // In adjust mode the titles share the bar's width instead of scrolling.
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleList.size

            // Each title view inflates its own icon and text, starting with the normal icon; the
            // listener below swaps them for this tab only.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.mine_pager_title_layout, null)
                val mIcon = inflate.findViewById(R.id.title_img) as ImageView
                val tvTitle = inflate.findViewById(R.id.title_text) as TextView

                tvTitle.text = mTitleList[index]
                mIcon.setImageResource(mTabNormal[index])

                commonPagerTitleView.setContentView(inflate)
                //选中时切换图标
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Shows the selected icon and marks the text selected, so a selector on
                        // the text can restyle it.
                        override fun onSelected(index: Int, totalCount: Int) {
                            mIcon.setImageResource(mTabSelect[index])
                            tvTitle.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            mIcon.setImageResource(mTabNormal[index])
                            tvTitle.isSelected = false
                        }

                        // Left empty because switches never animate, so only the selected and
                        // deselected states matter.
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }
                    }
                // Passing false jumps straight to the page, which matches the disabled swiping.
                commonPagerTitleView.setOnClickListener { mViewPager2.setCurrentItem(index, false) }
                return commonPagerTitleView
            }

            // Returning null means no indicator is drawn under the titles; the icon and text
            // change shows the selection instead.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mMagicIndicator.setNavigator(navigator)
        // Links the bar to the pager so that page changes update which title is selected.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initData() {
    }

    override fun initLiveDataBus() {
        //切换至交流会
        LiveDataBus.get().with("more_knowledge", Boolean::class.java).observe(this) {
            // The Boolean payload is ignored, and any event on this key opens page 2 (交流会). The
            // observer is tied to this activity's lifecycle.
            mViewPager2.setCurrentItem(2, false)
        }

        //切换至古币图鉴
        LiveDataBus.get().with("more_project", Boolean::class.java).observe(this) {
            // Any event on "more_project" opens page 3 (古币图鉴).
            mViewPager2.setCurrentItem(3, false)
        }

        //切换至钱币百科
        LiveDataBus.get().with("more_success", Boolean::class.java).observe(this) {
            // Any event on "more_success" opens page 1 (钱币百科).
            mViewPager2.setCurrentItem(1, false)
        }
    }

    override fun setListener() {
        //加号点击事件
        ivAdd.setOnClickListener {
            // On page 1 the button opens the edit dialog. From any other page, the first tap only
            // moves to page 1.
            if (mViewPager2.currentItem == 1) {
                EditDialog(this).show()
            } else {
                mViewPager2.setCurrentItem(1, false)
            }
        }
    }

}
