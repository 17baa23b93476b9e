/*
 * Wraps an activity so that a later no-argument call dismisses that activity's loading indicator.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import unnamed.LoadingUtils

internal class DismissLoadingAction(private val activity: VolunteerMainActivity) : () -> Unit {
    override fun invoke() {
        LoadingUtils.dismissLoading(activity)
    }
}
