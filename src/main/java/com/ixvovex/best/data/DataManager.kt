/*
 * Parses JSON assets into coin and news lists with one lazily built Gson. Each getter re-reads its
 * asset and replaces its field with a new list, so repeated calls never pile up duplicates.
 */
package com.ixvovex.best.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader

object DataManager {

    private var coinList: MutableList<CoinBean> = ArrayList()

    private val gson: Gson by lazy { Gson() }

    fun getCoinList(context: Context): List<CoinBean> {
        // A fresh list here leaves the list returned to earlier callers untouched.
        coinList = ArrayList()
        val type = object : TypeToken<List<CoinBean>>() {}.type
        coinList.addAll(InputStreamReader(context.assets.open("coin.json")).use { gson.fromJson(it, type) })
        return coinList
    }

    private var newList: MutableList<NewBean> = ArrayList()
    fun getNewList(context: Context): List<NewBean> {
        newList = ArrayList()
        val type = object : TypeToken<List<NewBean>>() {}.type
        newList.addAll(InputStreamReader(context.assets.open("gubinews.json")).use { gson.fromJson(it, type) })
        return newList
    }

}
