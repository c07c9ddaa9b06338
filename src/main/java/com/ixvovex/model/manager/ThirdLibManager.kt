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
            val reader = InputStreamReader(application.assets.open("meet.json"))
            daoSession.meetDataDao.insertInTx(*Gson().fromJson(reader, Array<MeetData>::class.java))
        }
    }

    fun getGreenDaoSession() = daoSession
}
