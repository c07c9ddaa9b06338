/*
 * Robolectric tests that walk the launcher activity's five tabs and the screens they open. Each
 * test gets its own lazily launched main activity. select taps a tab, drains the main looper and
 * returns that page's view, and click returns the Intent a tap started so that open can build and
 * resume its target.
 */
package com.ixvovex.best

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent.*
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.best.activity.*
import com.ixvovex.best.adapter.CoinAdapter
import com.ixvovex.best.data.*
import com.ixvovex.best.view.EditDialog
import com.ixvovex.model.util.LiveDataBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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

@RunWith(RobolectricTestRunner::class)
class AppTest {
    val app = RuntimeEnvironment.getApplication()
    // The launcher intent comes from the manifest; the !! fails the test when no launcher activity
    // is declared.
    val main by lazy { open<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }

    // Advances the clock by ms and runs the main-looper tasks that are then due, so posts delayed
    // by up to ms also run.
    fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms)

    // Takes the class from the intent's component, so both launch intents and captured started
    // intents work; setup runs the activity through to resumed.
    fun <T : Activity> open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun tab(index: Int) = main.mMagicIndicator.getChildAt(index)

    // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by default
    // is the position.
    fun page(index: Int) = main.supportFragmentManager.findFragmentByTag("f$index")!!

    fun select(index: Int) = tab(index).performClick().let { idle(); page(index).requireView() }

    // Returns the Intent the tap started, or null when it started none.
    fun View.click() = performClick().let { shadowOf(app).nextStartedActivity }

    fun View.row(position: Int) = (this as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    // Each tab's icon must come from the selected or the normal array at its index, and only the
    // selected tab's title may be marked selected.
    fun assertSelected(selected: Int) = (0..4).forEach {
        val icon = shadowOf(tab(it).findViewById<ImageView>(R.id.title_img).drawable).createdFromResId
        assertEquals((if (it == selected) main.mTabSelect else main.mTabNormal)[it] to (it == selected),
            icon to tab(it).findViewById<View>(R.id.title_text).isSelected)
    }

    @Test
    fun startsOnHomeWithFiveTabs() {
        assertEquals("[首页, 钱币百科, 交流会, 古币图鉴, 我的]", (0..4).map { tab(it).findViewById<TextView>(R.id.title_text).text }.toString())
        assertSelected(0)
    }

    @Test
    fun tappingATabShowsItsPage() = listOf(1, 2, 3, 4, 0).forEach {
        select(it)
        assertTrue((0..4).all { i -> page(i).isResumed == (i == it) })
        assertSelected(it)
    }

    @Test
    fun liveDataBusPostsSwitchPages() {
        for ((key, page) in listOf("more_knowledge" to 2, "more_project" to 3, "more_success" to 1)) {
            // setValue dispatches synchronously to active observers, so the page switch shows
            // without idling.
            LiveDataBus.get().with(key, Boolean::class.java).value = true
            assertEquals(page, main.mViewPager2.currentItem)
        }
        // posts outlive the activity
        LiveDataBus::class.java.getDeclaredField("bus").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
    }

    @Test
    fun addButtonJumpsToEncyclopediaThenOpensEditDialogThatRefusesAnEmptyPost() {
        // The first tap only moves to page 1 and opens no dialog; tapping again there opens the
        // edit dialog.
        main.ivAdd.performClick()
        assertTrue(main.mViewPager2.currentItem == 1 && ShadowDialog.getLatestDialog() == null)
        main.ivAdd.performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        dialog.btnSubmit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast() == "请输入内容" && dialog.isShowing)
        dialog.etContent.setText("五铢钱")
        dialog.btnSubmit.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast() == "发布成功" && !dialog.isShowing)
    }

    @Test
    fun homeOpensCoinsAndBannerAndListsNews() {
        val top = select(0).row(0)
        // The six coin slots, in order, must open detail screens titled as in the DataManager coin
        // list.
        val coins = listOf(top.ll11, top.ll22, top.ll33, top.ll44, top.ll55, top.ll66).map { open<CoinDetailActivity>(it.click()).tvTitle.text }
        assertEquals(DataManager.getCoinList(app).map { it.name }, coins)
        assertEquals("春季交流会", open<MeetDetailActivity>(top.ivBanner.click()).tvTitle.text)
        assertEquals(2, top.mRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun encyclopediaListsTheNews() = assertEquals(2, (select(1) as RecyclerView).adapter!!.itemCount)

    @Test
    fun catalogueRefreshesWithANewListOnEntryAndOnPull() {
        val layout = select(3)
        val adapter = layout.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as CoinAdapter
        for (pull in listOf(false, true)) {
            val before = adapter.items
            // A synthetic drag down from y 0 to 900 in 300-pixel steps, with every event stamped
            // at time 0, triggers the pull-to-refresh.
            if (pull) listOf(ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP)
                .forEachIndexed { i, action -> layout.dispatchTouchEvent(obtain(0, 0, action, 0f, i * 300f, 0)) }
            // Advancing the clock five seconds lets delayed refresh work finish before the check.
            idle(5000)
            // !== requires a new list object, not just equal contents.
            assertTrue(before !== adapter.items && !(layout as SmartRefreshLayout).isRefreshing)
        }
    }

    @Test
    fun meetingsListOpensTheTappedMeeting() = assertEquals("鉴赏沙龙", open<MeetDetailActivity>(select(2).row(1).click()).tvTitle.text)

    @Test
    fun meetDetailShowsRecordOneWhenNoIdIsGivenCallsAndGoesBack() {
        // No "id" extra is given, and the screen must still show the first record.
        val meet = open<MeetDetailActivity>(Intent(app, MeetDetailActivity::class.java))
        val shown = listOf(meet.titleBar.centerTextView, meet.tvTitle, meet.tvTime, meet.tvAddress).map { it.text }
        assertEquals("[春季交流会, 春季交流会, 会展时间：3月20日, 会展地址：北京]", shown.toString())
        assertEquals(Intent.ACTION_DIAL + "tel:01063173169", meet.tvCall.click().run { action + data })
        meet.titleBar.leftImageButton.performClick()
        assertTrue(meet.isFinishing)
    }

    @Test
    fun moreListsEveryCoinAndACoinOpensItsDetail() {
        val list = open<CoinActivity>(select(0).row(0).ivMore.click()).findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(6, list.adapter!!.itemCount)
        val detail = open<CoinDetailActivity>(list.row(1).click())
        val pic = detail.findViewById<ImageView>(R.id.ivPic)
        // Glide decodes off the main thread, so the test polls for up to five seconds and idles
        // the looper to deliver the result.
        repeat(50) { if (pic.drawable == null) Thread.sleep(100).also { idle() } }
        assertTrue(detail.tvTitle.text == "五铢钱" && pic.drawable != null)
    }
}
