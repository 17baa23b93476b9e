// Stand-in for the JPush SDK (cn.jpush.android), not served by the registries: the service class that the
// app extends and that the SDK hands an opened notification to. Nothing here receives pushes.
package cn.jpush.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import cn.jpush.android.api.NotificationMessage

open class JPushMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** A notification the user opened. */
    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {}
}
