// Stand-in for the Baidu location SDK's client (com.baidu.location), not served by the registries: there is
// no device to locate, so it reports the location that the app's start or a test gives it.
package com.baidu.location

import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation?)
}

class LocationClient(context: Context) {
    private val listeners = mutableListOf<BDAbstractLocationListener>()

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        listeners += listener
    }

    /** Reports [location] (null: nothing located) on the main thread. */
    fun start() {
        Handler(Looper.getMainLooper()).post { listeners.forEach { it.onReceiveLocation(location) } }
    }

    fun stop() = listeners.clear()

    companion object {
        /** Where this machine "is". */
        @JvmStatic
        var location: BDLocation? = null
    }
}
