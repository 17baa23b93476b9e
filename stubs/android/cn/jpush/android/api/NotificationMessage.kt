// Stand-in for the JPush SDK's notification message (cn.jpush.android.api), not served by the registries.
package cn.jpush.android.api

/** [notificationExtras]: the JSON extras the sender attached. */
class NotificationMessage(val notificationExtras: String? = null)
