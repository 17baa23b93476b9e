package unnamed

import com.pellavia.comm.R
import com.pellavia.comm.base.BaseActivity

/**
 * Defaults show the loading string resource with an empty message text.
 */
fun BaseActivity<*>.showLoading(messageId: Int? = R.string.loading, message: String? = "") {
    loadingProxy.showLoading(this, messageId, message)
}

fun BaseActivity<*>.dismissLoading() {
    loadingProxy.dismissLoading()
}
