/*
 * Starts Koin when the process's Application is created so objects registered in appModule can be
 * injected afterwards.
 */
package com.telsanix.seller.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity is created; a second startKoin call in the same process would
        // throw.
        startKoin {
            androidContext(this@MyApplication)
            // Load modules
            modules(ArrayList<Module>().apply {
                add(appModule)
            })
        }
    }
}
