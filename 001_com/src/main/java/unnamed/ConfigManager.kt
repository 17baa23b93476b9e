/*
 * Keeps user settings in the "config" SPUtils store, read and written on every property access
 * with nothing held in memory. Objects such as the login info and last location are stored as Gson
 * JSON, and a missing entry parses from "{}" into an empty object. uid and isLogin read the login
 * info again on each call.
 */
package unnamed

import com.baidu.location.BDLocation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.pellavia.comm.FontSize
import com.pellavia.comm.entity.ConfigSettingEntity
import com.pellavia.comm.entity.LoginEntity

/**
 * 用户配置：登录信息、字号等，保存在 SharedPreferences 中，重启后仍在
 */
object ConfigManager {
    /**
     * Looked up each time through SPUtils.getInstance with the same name.
     */
    private val sp: SPUtils get() = SPUtils.getInstance("config")

    /** 未登录时为空的 LoginEntity */
    var loginInfo: LoginEntity
        get() = GsonUtils.fromJson(sp.getString("login", "{}"), LoginEntity::class.java)
        set(value) = sp.put("login", GsonUtils.toJson(value))

    /**
     * uid is null when nobody is logged in, since the empty login info has none.
     */
    val uid: String? get() = loginInfo.uid

    var authCode: String?
        get() = sp.getString("authCode", null)
        set(value) = sp.put("authCode", value)

    /**
     * Defaults to the NORMAL font size until one is saved.
     */
    var fontSize: Float
        get() = sp.getFloat("fontSize", FontSize.NORMAL.size)
        set(value) = sp.put("fontSize", value)

    /** 最近一次定位 */
    var location: BDLocation
        get() = GsonUtils.fromJson(sp.getString("location", "{}"), BDLocation::class.java)
        set(value) = sp.put("location", GsonUtils.toJson(value))

    /** 无图模式：不加载网络图片 */
    var noImage: Boolean
        get() = sp.getBoolean("noImage", false)
        set(value) = sp.put("noImage", value)

    /** 夜间模式：用夜间皮肤 */
    var night: Boolean
        get() = sp.getBoolean("night", false)
        set(value) = sp.put("night", value)

    /** 应用配置 */
    val config: ConfigSettingEntity get() = AppConfigManager.getInstance().config

    /**
     * Logged in means the stored token is neither null nor empty.
     */
    fun isLogin(): Boolean = !loginInfo.token.isNullOrEmpty()

    fun getDebug(): Boolean = AppUtils.isAppDebug()
}
