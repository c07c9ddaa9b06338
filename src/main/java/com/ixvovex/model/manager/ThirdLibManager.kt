/*
 * Process-wide holder of the greenDAO session; init must run before getGreenDaoSession, or the
 * lateinit field throws. It opens coin.db and seeds the meet table from assets/meet.json in one
 * transaction, but only while that table is empty.
 */
package com.ixvovex.model.manager

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.crush.greendao.DaoMaster
import com.crush.greendao.DaoSession
import com.google.gson.Gson
import com.ixvovex.model.data.MeetData

object ThirdLibManager {
    private lateinit var daoSession: DaoSession

    fun init(application: Application) {
        ARouter.init(application)
        daoSession = DaoMaster.newDevSession(application, "coin.db")
        if (daoSession.meetDataDao.count() == 0L) {
            application.assets.open("meet.json").reader().use {
                daoSession.meetDataDao.insertInTx(*Gson().fromJson(it, Array<MeetData>::class.java))
            }
        }
    }

    fun getGreenDaoSession() = daoSession
}
