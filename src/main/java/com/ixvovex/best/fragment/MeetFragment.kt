package com.ixvovex.best.fragment

import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.best.R
import com.ixvovex.best.activity.MeetDetailActivity
import com.ixvovex.best.viewbinder.InfoBinder
import com.ixvovex.best.viewbinder.showInfo
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.data.MeetData
import com.ixvovex.model.manager.ThirdLibManager
import kotlinx.android.synthetic.main.layout_list.*

/**
 * 交流会
 */
class MeetFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.layout_list

    override fun initView() {
        mRecyclerView.adapter = MultiTypeAdapter(ThirdLibManager.getGreenDaoSession().meetDataDao.loadAll()).apply {
            register(InfoBinder<MeetData> { meet ->
                showInfo(meet.cover, meet.title, meet.time)
                setOnClickListener { context.startActivity(Intent(context, MeetDetailActivity::class.java).putExtra("id", meet.id)) }
            })
        }
    }
}
