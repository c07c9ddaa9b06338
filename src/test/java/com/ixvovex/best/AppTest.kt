package com.ixvovex.best

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent.*
import android.view.View
import android.widget.*
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.best.activity.*
import com.ixvovex.best.adapter.CoinAdapter
import com.ixvovex.best.data.*
import com.ixvovex.best.fragment.*
import com.ixvovex.best.view.EditDialog
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_meet_detail.*
import kotlinx.android.synthetic.main.dialog_edit.*
import kotlinx.android.synthetic.main.home_top_view_binder_item.view.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app as the launcher starts it */
    private val main by lazy { open<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { idle() }

    private fun tab(index: Int) = main.mMagicIndicator.getChildAt(index)

    private fun page() = main.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().single { it.lifecycle.currentState == RESUMED }

    private fun select(index: Int) = tab(index).performClick().let { idle(); page().requireView() }

    private fun Activity.click(view: View) = view.performClick().let { shadowOf(this).nextStartedActivity }

    private fun View.row(position: Int) = (this as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private val View.rows get() = (this as RecyclerView).adapter!!.itemCount

    private fun assertSelected(selected: Int) = (0..4).forEach {
        val icon = shadowOf(tab(it).findViewById<ImageView>(R.id.title_img).drawable).createdFromResId
        assertEquals((if (it == selected) main.mTabSelect else main.mTabNormal)[it], icon)
        assertEquals(it == selected, tab(it).findViewById<View>(R.id.title_text).isSelected)
    }

    @Test
    fun startsOnHomeWithFiveTabs() {
        val titles = (0..4).map { tab(it).findViewById<TextView>(R.id.title_text).text }
        assertEquals(listOf("首页", "钱币百科", "交流会", "古币图鉴", "我的"), titles)
        assertSelected(0)
    }

    @Test
    fun tappingATabShowsItsPage() {
        val pages = listOf(FirstFragment::class, NewFragment::class, MeetFragment::class, ThirdFragment::class, MineFragment::class)
        for (i in listOf(1, 2, 3, 4, 0)) {
            select(i)
            assertEquals(pages[i], page()::class)
            assertSelected(i)
        }
    }

    @Test
    fun liveDataBusPostsSwitchPages() {
        for ((key, page) in listOf("more_knowledge" to 2, "more_project" to 3, "more_success" to 1)) {
            LiveDataBus.get().with(key, Boolean::class.java).value = true
            assertEquals(page, main.mViewPager2.currentItem)
        }
        // The bus outlives the activity: forget the posts, or later tests would start on their pages.
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun addButtonJumpsToEncyclopediaThenOpensEditDialog() {
        main.ivAdd.performClick()
        assertTrue(main.mViewPager2.currentItem == 1 && ShadowDialog.getLatestDialog() == null)
        main.ivAdd.performClick()
        assertTrue(ShadowDialog.getLatestDialog().run { this is EditDialog && isShowing })
    }

    @Test
    fun editDialogRefusesAnEmptyPost() {
        val dialog = EditDialog(main).apply { show() }
        dialog.btnSubmit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast() == "请输入内容" && dialog.isShowing)
        dialog.etContent.setText("收到一枚五铢钱")
        dialog.btnSubmit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast() == "发布成功" && !dialog.isShowing)
    }

    @Test
    fun mineTabShowsMinePage() = assertEquals("我的", (select(4) as TextView).text)

    @Test
    fun homeOpensCoinsMoreAndBannerAndListsNews() {
        val top = select(0).row(0)
        val coins = listOf(top.ll11, top.ll22, top.ll33, top.ll44, top.ll55, top.ll66).map { main.click(it).getSerializableExtra("data") }
        assertEquals(DataManager.getCoinList(app).map { it.name }, coins.map { (it as CoinBean).name })
        assertEquals(CoinActivity::class.java.name, main.click(top.ivMore).component!!.className)
        assertEquals(1L, main.click(top.ivBanner).getLongExtra("id", 0))
        assertEquals(2, top.mRecyclerView.rows)
    }

    @Test
    fun encyclopediaListsTheNews() = assertEquals(2, select(1).rows)

    @Test
    fun meetingsListOpensTheTappedMeeting() = assertEquals(2L, main.click(select(2).row(1)).getLongExtra("id", 0))

    @Test
    fun catalogueRefreshesOnEntryAndOnPull() {
        val layout = select(3)
        val adapter = layout.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as CoinAdapter
        val pull = { listOf(ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP).forEachIndexed { i, action ->
            layout.dispatchTouchEvent(obtain(0, i * 50L, action, 100f, 100f + i * 300, 0)) } }
        for (refresh in listOf({}, pull)) {
            val before = adapter.items
            refresh()
            idle(5)
            assertTrue(adapter.items !== before && adapter.itemCount == 6)
        }
    }

    @Test
    fun meetDetailShowsRecordOneWhenNoIdIsGivenCallsAndGoesBack() {
        val meet = open<MeetDetailActivity>(Intent(app, MeetDetailActivity::class.java))
        val shown = listOf(meet.titleBar.centerTextView, meet.tvTitle, meet.tvTime, meet.tvAddress).map { it.text }
        assertEquals(listOf("春季交流会", "春季交流会", "会展时间：3月20日", "会展地址：北京"), shown)
        assertEquals(Intent.ACTION_DIAL + "tel:01063173169", meet.click(meet.tvCall).run { action + data })
        meet.titleBar.leftImageButton.performClick()
        assertTrue(meet.isFinishing)
    }

    @Test
    fun coinActivityListsEveryCoinAndOpensOne() {
        val coins = open<CoinActivity>(main.click(select(0).row(0).ivMore))
        val list = coins.findViewById<View>(R.id.mRecyclerView)
        assertEquals(6, list.rows)
        assertEquals("五铢钱", (coins.click(list.row(1)).getSerializableExtra("data") as CoinBean).name)
    }

    @Test
    fun coinDetailShowsTheCoinItWasGiven() =
        assertEquals("开元通宝", open<CoinDetailActivity>(main.click(select(0).row(0).ll33)).tvTitle.text)

    @Test
    fun dataManagerGivesANewListOnEachCall() = assertNotSame(DataManager.getCoinList(app), DataManager.getCoinList(app))
}
