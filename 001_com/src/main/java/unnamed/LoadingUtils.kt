/*
 * Hides a BaseActivity's loading indicator through its dismissLoading.
 */
package unnamed

import com.pellavia.comm.base.BaseActivity

object LoadingUtils {
    fun dismissLoading(activity: BaseActivity<*>) = activity.dismissLoading()
}
