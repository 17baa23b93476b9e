/*
 * Parses a push message's extras string into a PushEntity with Gson, turning any exception during
 * parsing into null.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.pellavia.comm.utils.PushEntity

object PushHelper {
    /** 推送附带的 JSON，读不出时为 null */
    fun getPushData(extras: String): PushEntity? = try {
        GsonUtils.fromJson(extras, PushEntity::class.java)
    } catch (e: Exception) {
        null
    }
}
