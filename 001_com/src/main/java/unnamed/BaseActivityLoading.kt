/*
 * Routes loading show and dismiss through the activity's loadingProxy; a fragment dismisses only
 * when hosted by a BaseActivity.
 */
package unnamed

import com.pellavia.comm.R
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragment

fun BaseActivity<*>.showLoading(messageId: Int? = R.string.loading, message: String? = "") {
    loadingProxy.showLoading(this, messageId, message)
}

fun BaseActivity<*>.dismissLoading() {
    loadingProxy.dismissLoading()
}

fun BaseFragment<*>.dismissLoading() {
    (activity as? BaseActivity<*>)?.dismissLoading()
}
