package com.ixvovex.best

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.best.activity.*
import com.ixvovex.best.adapter.CoinAdapter
import com.ixvovex.best.data.CoinBean
import com.ixvovex.best.data.DataManager
import com.ixvovex.best.fragment.*
import com.ixvovex.best.view.EditDialog
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_meet_detail.*
import kotlinx.android.synthetic.main.dialog_edit.*
import kotlinx.android.synthetic.main.home_top_view_binder_item.view.*
import kotlinx.android.synthetic.main.item_info.ivPic
import kotlinx.android.synthetic.main.item_info.tvText
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { idle() }

/** The app as the launcher starts it. */
fun launchApp(): MainActivity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

fun MainActivity.tab(index: Int) = mMagicIndicator.getChildAt(index) as ViewGroup

fun MainActivity.shownPage() = supportFragmentManager.fragments.filterIsInstance<BaseFragment>()
    .single { it.lifecycle.currentState == Lifecycle.State.RESUMED }

fun MainActivity.selectTab(index: Int): View {
    tab(index).performClick()
    idle()
    return shownPage().requireView()
}

fun Activity.click(view: View): Intent {
    view.performClick()
    return shadowOf(this).nextStartedActivity
}

fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun MainActivity.assertSelected(selected: Int) {
        for (i in 0..4) {
            val icon = tab(i).findViewById<ImageView>(R.id.title_img).drawable
            assertEquals((if (i == selected) mTabSelect else mTabNormal)[i], shadowOf(icon).createdFromResId)
            assertEquals(i == selected, tab(i).findViewById<TextView>(R.id.title_text).isSelected)
        }
    }

    @Test
    fun startsOnHomeWithFiveTabs() {
        val activity = launchApp()
        val titles = (0..4).map { activity.tab(it).findViewById<TextView>(R.id.title_text).text }
        assertEquals(listOf("首页", "钱币百科", "交流会", "古币图鉴", "我的"), titles)
        assertTrue(activity.shownPage() is FirstFragment)
        activity.assertSelected(0)
    }

    @Test
    fun tappingATabShowsItsPage() {
        val activity = launchApp()
        val pages = listOf(FirstFragment::class, NewFragment::class, MeetFragment::class, ThirdFragment::class, MineFragment::class)
        for (i in listOf(1, 2, 3, 4, 0)) {
            activity.selectTab(i)
            assertEquals(pages[i], activity.shownPage()::class)
            activity.assertSelected(i)
        }
    }

    @Test
    fun liveDataBusPostsSwitchPages() {
        val activity = launchApp()
        for ((key, page) in listOf("more_knowledge" to 2, "more_project" to 3, "more_success" to 1)) {
            LiveDataBus.get().with(key, Boolean::class.java).value = true
            assertEquals(page, activity.mViewPager2.currentItem)
            activity.assertSelected(page)
        }
        // The bus outlives the activity: forget the posts, or later tests would start on their pages.
        val bus = LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
        (bus.get(LiveDataBus.get()) as MutableMap<*, *>).clear()
    }

    @Test
    fun addButtonJumpsToEncyclopediaThenOpensEditDialog() {
        val activity = launchApp()
        activity.ivAdd.performClick()
        assertEquals(1, activity.mViewPager2.currentItem)
        assertNull(ShadowDialog.getLatestDialog())
        activity.ivAdd.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is EditDialog && it.isShowing })
    }

    @Test
    fun editDialogRefusesAnEmptyPost() {
        val activity = launchApp()
        activity.selectTab(1)
        activity.ivAdd.performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        dialog.btnSubmit.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.etContent.setText("收到一枚开元通宝")
        dialog.btnSubmit.performClick()
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun mineTabShowsMinePage() {
        assertEquals("我的", (launchApp().selectTab(4) as TextView).text)
    }
}

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    private fun home() = launchApp().let { it to (it.selectTab(0) as RecyclerView).row(0) }

    @Test
    fun homeOpensCoinsMoreAndBannerAndListsNews() {
        val (activity, top) = home()
        val coins = listOf(top.ll11, top.ll22, top.ll33, top.ll44, top.ll55, top.ll66)
            .map { (activity.click(it).getSerializableExtra("data") as CoinBean).name }
        assertEquals(DataManager.getCoinList(app).map { it.name }, coins)
        assertEquals(CoinActivity::class.java.name, activity.click(top.ivMore).component!!.className)
        val banner = activity.click(top.ivBanner)
        assertEquals(MeetDetailActivity::class.java.name, banner.component!!.className)
        assertEquals(1L, banner.getLongExtra("id", 0))
        assertEquals(2, top.mRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun encyclopediaListsTheNews() {
        assertEquals(2, (launchApp().selectTab(1) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun catalogueRefreshesOnEntryAndOnPull() {
        val layout = launchApp().selectTab(3) as SmartRefreshLayout
        val adapter = layout.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as CoinAdapter
        val pull = {
            for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
                layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, 100f, 100f + i * 300, 0))
            }
        }
        for (refresh in listOf({}, pull)) {
            val before = adapter.items
            refresh()
            idle(5)
            assertNotSame(before, adapter.items)
            assertEquals(6, adapter.itemCount)
            assertEquals(RefreshState.None, layout.state)
        }
    }

    @Test
    fun coinActivityListsEveryCoinAndOpensOne() {
        val (activity, top) = home()
        val coins = open<CoinActivity>(activity.click(top.ivMore))
        val list = coins.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("五铢钱", open<CoinDetailActivity>(coins.click(list.row(1))).tvTitle.text)
    }

    @Test
    fun coinDetailShowsTheCoinItWasGiven() {
        val (activity, top) = home()
        val detail = open<CoinDetailActivity>(activity.click(top.ll33))
        assertEquals("开元通宝", detail.tvTitle.text)
        assertEquals("唐代始铸，开通宝钱制之先河", detail.tvText.text)
        assertNotNull(detail.ivPic.drawable)
    }

    @Test
    fun dataManagerGivesANewListOnEachCall() {
        assertNotSame(DataManager.getCoinList(app), DataManager.getCoinList(app))
        assertNotSame(DataManager.getNewList(app), DataManager.getNewList(app))
    }

    @Test
    fun meetingsListOpensTheTappedMeeting() {
        val activity = launchApp()
        val list = activity.selectTab(2) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        val detail = open<MeetDetailActivity>(activity.click(list.row(1)))
        assertEquals("钱币收藏鉴赏沙龙", detail.titleBar.centerTextView.text)
        assertEquals("钱币收藏鉴赏沙龙", detail.tvTitle.text)
        assertEquals("会展时间：2027年4月15日", detail.tvTime.text)
        assertEquals("会展地址：上海云洲古玩城", detail.tvAddress.text)
    }

    @Test
    fun meetDetailShowsRecordOneWithoutAnId() {
        val detail = open<MeetDetailActivity>(Intent(app, MeetDetailActivity::class.java))
        assertEquals("古钱币春季交流会", detail.tvTitle.text)
        assertNotNull(detail.mImageView.drawable)
    }

    @Test
    fun meetDetailCallsAndGoesBack() {
        val detail = open<MeetDetailActivity>(Intent(app, MeetDetailActivity::class.java).putExtra("id", 2L))
        val dial = detail.click(detail.tvCall)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:02163280008"), dial.data)
        detail.titleBar.leftImageButton.performClick()
        assertTrue(detail.isFinishing)
    }
}
