package com.ixvovex.model.util

import androidx.lifecycle.MutableLiveData

/**
 * 消息总线：每个 key 一个共享的 MutableLiveData
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>) = bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}
