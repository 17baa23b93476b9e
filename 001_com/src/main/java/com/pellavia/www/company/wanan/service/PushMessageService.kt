/*
 * Handles taps on JPush notifications by turning the notification extras into a push payload and
 * opening it. If the main screen is already in the activity stack, the payload's detail is opened
 * on the UI thread. Otherwise the loading screen starts in a new task, with the payload attached
 * under "DATA" so it can route on after startup.
 */
package com.pellavia.www.company.wanan.service

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.pellavia.comm.utils.PushEntity
import com.pellavia.www.company.wanan.comm.view.LoadingActivity
import com.pellavia.www.company.wanan.comm.view.MainActivity

import com.blankj.utilcode.util.ActivityUtils
import unnamed.CommonUtils
import com.blankj.utilcode.util.LogUtils
import unnamed.NewsDetailStarter
import unnamed.PushHelper

@Keep
class PushMessageService : JPushMessageService() {
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // A tap with no message or no extras opens nothing.
        if (message == null) return
        val notificationExtras = message.notificationExtras ?: return
        LogUtils.d(message.toString())

        // 如果程序正在运行，直接跳转进入详情即可，否则启用欢迎页，后续跳转
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            CommonUtils.runOnUiThread(this) {
                // When PushHelper returns no payload, nothing opens here, but in the other branch
                // the loading screen still starts without the extra.
                PushHelper.getPushData(notificationExtras)?.let {
                    NewsDetailStarter.start(it)
                }
            }
        } else {
            Intent(context, LoadingActivity::class.java).also {
                PushHelper.getPushData(notificationExtras)?.let { data: PushEntity ->
                    it.putExtra("DATA", data)
                }
                // A new-task flag is needed because this context is not an activity.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // This throws if the callback supplies a null context.
                context!!.startActivity(it)
            }
        }
    }
}
