package com.ixvovex.best.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader

object DataManager {

    private var list1: MutableList<CoinBean> = ArrayList()

    private val gson: Gson by lazy { Gson() }

    fun getCoinList(context: Context): List<CoinBean> {
        // A new list is made on each call, so a list returned earlier is never cleared or appended
        // to by a later read.
        list1 = ArrayList()
        val type = object : TypeToken<List<CoinBean>>() {}.type
        // coin.json is re-read and parsed on every call; a missing or malformed asset throws here.
        list1.addAll(InputStreamReader(context.assets.open("coin.json")).use { gson.fromJson(it, type) })
        return list1
    }

    private var list2: MutableList<NewBean> = ArrayList()
    fun getNewList(context: Context): List<NewBean> {
        list2 = ArrayList()
        val type = object : TypeToken<List<NewBean>>() {}.type
        list2.addAll(InputStreamReader(context.assets.open("gubinews.json")).use { gson.fromJson(it, type) })
        return list2
    }

}
