package com.ixvovex.model.manager

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.crush.greendao.DaoMaster
import com.crush.greendao.DaoSession
import com.google.gson.Gson
import com.ixvovex.model.data.MeetData
import java.io.InputStreamReader

object ThirdLibManager {
    private lateinit var daoSession: DaoSession

    fun init(application: Application) {
        ARouter.init(application)
        daoSession = DaoMaster.newDevSession(application, "coin.db")
        if (daoSession.meetDataDao.count() == 0L) {
            val meets = Gson().fromJson(InputStreamReader(application.assets.open("meet.json")), Array<MeetData>::class.java)
            daoSession.meetDataDao.insertInTx(*meets)
        }
    }

    fun getGreenDaoSession() = daoSession
}
