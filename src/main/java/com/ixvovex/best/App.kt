/*
 * Starts the third-party libraries and the database once, before any activity runs.
 */
package com.ixvovex.best

import android.app.Application
import com.ixvovex.model.manager.ThirdLibManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ThirdLibManager.init(this)
    }
}
