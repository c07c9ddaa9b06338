/*
 * Tab pages that each set an adapter on the shared list layout in initView. Home shows one header
 * row, the news page lists DataManager news, and the meetings page lists every stored MeetData
 * row. Tapping a meeting passes that row's id as the "id" extra to the detail screen.
 */
package com.ixvovex.best.fragment

import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.R
import com.ixvovex.best.activity.MeetDetailActivity
import com.ixvovex.best.adapter.*
import com.ixvovex.best.data.*
import com.ixvovex.best.viewbinder.HomeTopViewBinder
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.manager.ThirdLibManager
import kotlinx.android.synthetic.main.layout_list.*

class FirstFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = MultiTypeAdapter(listOf(HomeTopItem())).apply { register(HomeTopViewBinder()) }
    }
}

class NewFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = NewAdapter2(DataManager.getNewList(requireContext()))
    }
}

class MeetFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        // loadAll reads the whole table once, when the view is created, so rows added later do not
        // appear until the page is rebuilt.
        mRecyclerView.adapter = InfoAdapter(ThirdLibManager.getGreenDaoSession().meetDataDao.loadAll()) { meet ->
            showInfo(meet.cover, meet.title, meet.time)
            setOnClickListener { context.startActivity(Intent(context, MeetDetailActivity::class.java).putExtra("id", meet.id)) }
        }
    }
}
