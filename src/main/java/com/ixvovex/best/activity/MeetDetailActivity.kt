/*
 * Shows one exhibition record loaded from the greenDAO database by the "id" intent extra. initView
 * loads the record into data, and initData fills the title bar, cover image and text fields from
 * it, so initView must run first.
 */
package com.ixvovex.best.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.crush.greendao.MeetDataDao
import com.ixvovex.best.R
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.data.MeetData
import com.ixvovex.model.manager.ThirdLibManager
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_meet_detail.*

/**
 * 交流会详情界面
 */
class MeetDetailActivity : BaseActivity() {
    /**
     * Data
     */
    lateinit var data: MeetData

    override fun getLayoutId(): Int {
        return R.layout.activity_meet_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so any routed fields are filled before base-class
        // setup begins.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // If the extra is missing, id 1 is used.
        val id = intent.getLongExtra("id", 1L)
        data = ThirdLibManager.getGreenDaoSession().meetDataDao.queryBuilder()
            .where(MeetDataDao.Properties.Id.eq(id)).unique()
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Fails with an uninitialized-property error if initView has not assigned data yet.
        titleBar.centerTextView.text = data.title
        GlideImageLoader.create(mImageView)
            .loadImageForColorPlaceholder(data.cover)
        tvTitle.text = data.title
        tvTime.text = "会展时间：" + data.time
        tvAddress.text = "会展地址：" + data.address
        tvContent.text = data.desc
        tvCall.setOnClickListener {
            val intent = Intent()
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:" + data.phone)
            startActivity(intent)
        }
    }

}
